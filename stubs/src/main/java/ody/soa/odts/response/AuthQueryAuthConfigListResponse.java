// Stand-in for the maker's SOA SDK: answer of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.response;

import java.io.Serializable;

/**
 * 店铺授权配置
 */
public class AuthQueryAuthConfigListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appKey;
    private String appSecret;
    private String authCode;
    private String accessToken;
    private String extParams;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExtParams() {
        return extParams;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }
}
