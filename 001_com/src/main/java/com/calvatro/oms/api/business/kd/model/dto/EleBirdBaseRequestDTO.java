/*
 * Holds the common fields of a callback request as unparsed strings: an app id, a data string, a
 * salt and a signature.
 */
package com.calvatro.oms.api.business.kd.model.dto;

import java.io.Serializable;

/**
 * 蜂鸟配送回调的公共请求参数
 */
public class EleBirdBaseRequestDTO implements Serializable {

    /**
     * Underscore field names give accessors such as getApp_id, so renaming a field changes the
     * bean property name that binders match. No signature check happens in this class.
     */
    private String app_id;

    private String data;

    private String salt;

    private String signature;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
