// Stand-in for the maker's SOA SDK: request of the user service (not served by any registry).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.GoodReceiverRegisterByMobileResponse;

/**
 * 按收货人手机号注册会员入参
 */
public class GoodReceiverRegisterByMobileRequest extends SoaSdkRequest<Object, GoodReceiverRegisterByMobileResponse> {

    private static final long serialVersionUID = 1L;

    private List<GoodReceiverDTO> goodReceiverDTOList;

    @Override
    public String getClientMethod() {
        return "registerByMobile";
    }

    public List<GoodReceiverDTO> getGoodReceiverDTOList() {
        return goodReceiverDTOList;
    }

    public void setGoodReceiverDTOList(List<GoodReceiverDTO> goodReceiverDTOList) {
        this.goodReceiverDTOList = goodReceiverDTOList;
    }

    public static class GoodReceiverDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String mobile;
        private String channelCode;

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
}
