/*
 * Models the body of a tracking push callback: a lastResult holding three string fields and a list
 * of ResultItem trace points.
 */
package com.calvatro.oms.api.model.kd.kd100;

import java.io.Serializable;
import java.util.List;

/**
 * 快递100推送回调内容
 */
public class CallbackVO implements Serializable {

    /**
     * 最新物流结果
     */
    public static class LastResult implements Serializable {

        private String nu;

        /**
         * The state is kept as a raw string. No set of values is defined here.
         */
        private String state;

        private String com;

        /**
         * 物流轨迹明细
         */
        private List<ResultItem> data;

        /**
         * Returns the stored list itself, so changes made through it change this object.
         */
        public List<ResultItem> getData() {
            return data;
        }

        public void setData(List<ResultItem> data) {
            this.data = data;
        }

        public String getNu() {
            return nu;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }
    }

    /**
     * 最新物流结果
     */
    private LastResult lastResult;

    /**
     * Null when unset, so callers must check it before reading the nested fields.
     */
    public LastResult getLastResult() {
        return lastResult;
    }

    public void setLastResult(LastResult lastResult) {
        this.lastResult = lastResult;
    }
}
