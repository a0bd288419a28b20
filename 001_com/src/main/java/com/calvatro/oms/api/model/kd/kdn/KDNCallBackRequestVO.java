/*
 * Models a push callback from a tracking service: a business id and a list of waybills. Each
 * waybill has an order code, a logistic code, a shipper code and a list of trace nodes. The two
 * nested static classes are the list elements, so one push can carry many waybills and each
 * waybill many traces.
 */
package com.calvatro.oms.api.model.kd.kdn;

import java.io.Serializable;
import java.util.List;

/**
 * 快递鸟推送回调的请求
 */
public class KDNCallBackRequestVO implements Serializable {

    /**
     * The name starts with two capitals. Under JavaBeans naming, getEBusinessID maps to a property
     * named EBusinessID, which matches the field.
     */
    private String EBusinessID;

    private List<KDNCallBackDataVO> data;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public List<KDNCallBackDataVO> getData() {
        return data;
    }

    public void setData(List<KDNCallBackDataVO> data) {
        this.data = data;
    }

    /**
     * 快递鸟推送的单个运单
     */
    public static class KDNCallBackDataVO implements Serializable {

        /**
         * The order code as reported in the push. Nothing in this class links it to an order
         * record.
         */
        private String orderCode;

        private String logisticCode;

        private String shipperCode;

        /**
         * Trace nodes are kept in the order the push lists them and are not sorted here.
         */
        private List<KDNDeliveryTraceVO> traces;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public List<KDNDeliveryTraceVO> getTraces() {
            return traces;
        }

        public void setTraces(List<KDNDeliveryTraceVO> traces) {
            this.traces = traces;
        }
    }

    /**
     * 快递鸟运单轨迹节点
     */
    public static class KDNDeliveryTraceVO implements Serializable {

        /**
         * The accept time is kept as a raw string and is not parsed.
         */
        private String acceptTime;

        /**
         * The accept station text for the node, stored exactly as sent.
         */
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
