/*
 * Callback request made of a nested CallbackVO param, a package code and a sign string. The class
 * only holds the values and performs no signature check.
 */
package com.calvatro.oms.backend.common.model.vo.kd;

import java.io.Serializable;

/**
 * KD100CallBackReq 视图对象
 */
public class KD100CallBackReqVO implements Serializable {

    private CallbackVO param;

    private String packageCode;

    private String sign;

    public CallbackVO getParam() {
        return param;
    }

    public void setParam(CallbackVO param) {
        this.param = param;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
