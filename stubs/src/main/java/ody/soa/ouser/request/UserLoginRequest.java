// Stand-in for the maker's SOA SDK: request of the user service (not served by any registry).
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;

/**
 * 会员登录(按手机号和渠道取会员)入参; 答复是带code、data(userId)的登录结果
 */
public class UserLoginRequest extends SoaSdkRequest<Object, Object> {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String channelCode;

    @Override
    public String getClientMethod() {
        return "login";
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
