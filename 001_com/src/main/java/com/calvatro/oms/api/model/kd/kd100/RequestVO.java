/*
 * Models a tracking subscription request: a company, a key, a number, and a nested Parameter block
 * holding a callback URL, a resultv2 value and a salt.
 */
package com.calvatro.oms.api.model.kd.kd100;

import java.io.Serializable;

/**
 * 快递100订阅请求
 */
public class RequestVO implements Serializable {

    private String company;

    private String key;

    private String number;

    /**
     * Although the field is named parameters, it holds a single Parameter object, not a list.
     */
    private Parameter parameters;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Parameter getParameters() {
        return parameters;
    }

    public void setParameters(Parameter parameters) {
        this.parameters = parameters;
    }

    /**
     * 订阅附加参数
     */
    public static class Parameter implements Serializable {

        /**
         * Like the other two fields in this block, it is a plain string that is stored as given.
         */
        private String callbackurl;

        /**
         * Kept as text, not as a boolean flag.
         */
        private String resultv2;

        /**
         * Stored as given. Nothing in this class uses it to sign or to verify anything.
         */
        private String salt;

        public String getCallbackurl() {
            return callbackurl;
        }

        public void setCallbackurl(String callbackurl) {
            this.callbackurl = callbackurl;
        }

        public String getResultv2() {
            return resultv2;
        }

        public void setResultv2(String resultv2) {
            this.resultv2 = resultv2;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
