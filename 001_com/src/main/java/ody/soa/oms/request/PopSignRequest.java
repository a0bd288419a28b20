/*
 * Groups a body string, a platform name and a sign value; this class only holds them and neither
 * computes nor verifies the sign against the body.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class PopSignRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    private String platform;
    private String sign;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
