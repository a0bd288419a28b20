// Stand-in for the maker's SOA SDK: request of the promotion service (not served by any registry).
package ody.soa.promotion.request;

import ody.soa.SoaSdkRequest;

/**
 * 团队疾病自动发放优惠券入参
 */
public class DiseaseAutoProvideCouponRequest extends SoaSdkRequest<Object, String> {

    private static final long serialVersionUID = 1L;

    private Integer serviceType;
    private String orderNo;
    private String userMobile;
    private String customerId;
    private String userId;
    private Integer diseaseCenterId;
    private Integer channelCode;

    @Override
    public String getClientMethod() {
        return "diseaseAutoProvideCoupon";
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getDiseaseCenterId() {
        return diseaseCenterId;
    }

    public void setDiseaseCenterId(Integer diseaseCenterId) {
        this.diseaseCenterId = diseaseCenterId;
    }

    public Integer getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Integer channelCode) {
        this.channelCode = channelCode;
    }
}
