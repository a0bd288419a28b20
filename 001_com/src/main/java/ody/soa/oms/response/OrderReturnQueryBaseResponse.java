/*
 * Holds the extra fields that return queries add on top of OrderReturnResponse: the goods
 * receiver's address parts and contact details, the order status, a deleted flag, the creator and
 * updater user ids, and a few return details. Every member is a private field with a plain getter
 * and setter, with no checks, defaults or derived values, so each value is exactly what the caller
 * last set, and null until then. Being abstract, it is never built directly; callers fill a
 * concrete subclass such as OrderReturnQueryReturnPageResponse, which inherits all of these
 * properties.
 */
package ody.soa.oms.response;

/**
 * 售后单查询返回的公共字段：{@link OrderReturnResponse} 之外的收货地址、审核与订单状态字段，
 * {@link ody.soa.oms.OrderReturnService} 的 getAftersaleOrderDetail 与 queryReturnPage 共用
 */
public abstract class OrderReturnQueryBaseResponse extends OrderReturnResponse {

    /**
     * Fixed version id used by Java serialization when the class is serialized through its parent;
     * if sender and receiver hold different values, deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Address parts are separate strings with no link between them: the setters neither build a
     * full address from the parts nor check that a name matches its code, so a city name and its
     * cityCode can be set independently and disagree.
     */
    private String goodReceiverAddress;
    private String goodReceiverArea;
    private String goodReceiverAreaCode;
    private String goodReceiverCity;
    private String goodReceiverCityCode;
    private String goodReceiverCountry;
    private String goodReceiverCountryCode;
    private String goodReceiverCounty;
    /**
     * Receiver contact values, including the postcode below, are stored exactly as given, with no
     * format or length check.
     */
    private String goodReceiverMobile;
    private String goodReceiverName;
    private String goodReceiverPostcode;
    private String goodReceiverProvince;
    private String goodReceiverProvinceCode;
    /**
     * Status and flag codes are boxed Integers, so an unset value stays null; unboxing one into an
     * int, as in a switch or arithmetic, throws NullPointerException.
     */
    private Integer orderStatus;
    private Integer isDeleted;
    /**
     * User ids are nullable Longs; compare them with equals, since == on two Long objects outside
     * the small cached range compares references, e.g. two Long values of 1000 created separately
     * are not ==.
     */
    private Long createUserid;
    private Long updateUserid;
    /**
     * Stored as a String, unlike the Long ids above, so matching it against a numeric id needs a
     * conversion such as Long.valueOf, which throws NumberFormatException on non-numeric text.
     */
    private String returnReasonId;
    private Integer evaluate;
    private String returnSale;
    private String notPassPic;

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public String getGoodReceiverCountryCode() {
        return goodReceiverCountryCode;
    }

    public void setGoodReceiverCountryCode(String goodReceiverCountryCode) {
        this.goodReceiverCountryCode = goodReceiverCountryCode;
    }

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public Integer getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public String getReturnSale() {
        return returnSale;
    }

    public void setReturnSale(String returnSale) {
        this.returnSale = returnSale;
    }

    public String getNotPassPic() {
        return notPassPic;
    }

    public void setNotPassPic(String notPassPic) {
        this.notPassPic = notPassPic;
    }
}
