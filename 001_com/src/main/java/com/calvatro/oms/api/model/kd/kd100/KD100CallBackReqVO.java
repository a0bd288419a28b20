/*
 * Holds a callback request made of a sign string, a nested CallbackVO param and a packageCode. It
 * has plain accessors and a toString used for logging.
 */
package com.calvatro.oms.api.model.kd.kd100;

public class KD100CallBackReqVO {

    private String sign;

    private CallbackVO param;

    private String packageCode; /*物流服务名*/

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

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

    @Override
    public String toString() {
        // Embeds param through CallbackVO's own toString, and prints null when param is unset.
        return "KD100CallBackReqVO{" +
                "sign='" + sign + '\'' +
                ", param=" + param +
                ", packageCode='" + packageCode + '\'' +
                '}';
    }
}
