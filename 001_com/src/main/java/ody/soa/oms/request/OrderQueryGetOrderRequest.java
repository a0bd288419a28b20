/*
 * Lookup criteria for one order: order code, store, merchant, several user identifiers and a few
 * flags. It extends OmsRequest, so copyTo moves these values onto another object by property name.
 * OrderQueryGetOrder2Request and OrderQueryGetOrder4Request inherit these fields unchanged.
 * Nothing is validated or defaulted.
 */
package ody.soa.oms.request;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder} 的请求参数
 */
public class OrderQueryGetOrderRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    /**
     * userId, alipayUserId and thirdUserId are independent fields; none is required, and nothing
     * checks that they refer to the same user.
     */
    private String alipayUserId;
    /**
     * Integer flags such as deleteStatus and needIngredient are boxed, so unset means null rather
     * than 0; their meaning is not fixed here.
     */
    private Integer deleteStatus;
    private String flag;
    private Integer jkAppId;
    private Integer needIngredient;
    private String orderCode;
    private Long storeId;
    private String thirdUserId;
    private Long userId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getJkAppId() {
        return jkAppId;
    }

    public void setJkAppId(Integer jkAppId) {
        this.jkAppId = jkAppId;
    }

    public Integer getNeedIngredient() {
        return needIngredient;
    }

    public void setNeedIngredient(Integer needIngredient) {
        this.needIngredient = needIngredient;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
