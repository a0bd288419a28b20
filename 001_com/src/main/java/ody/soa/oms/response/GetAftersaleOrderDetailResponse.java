/*
 * Returns after-sale order detail by extending OrderReturnQueryBaseResponse with receiver location
 * fields, reason texts, extension strings, status markers and a list of DetailBean lines.
 * DetailBean in turn extends OrderReturnQueryReturnItemVOListResponse and adds product, brand,
 * price and amount fields for each returned line. Both classes are flat getter and setter beans:
 * the producer fills them and readers walk itemList. No method derives, converts or checks a
 * value, so every field is null until set.
 */
package ody.soa.oms.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#getAftersaleOrderDetail} 的返回数据
 */
public class GetAftersaleOrderDetailResponse extends OrderReturnQueryBaseResponse {

    /**
     * Fixed at 1L; changing it breaks deserialization of instances serialized before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain text stored as given, with no parsing and no joining with the street fields.
     */
    private String goodReceiverExactAddress;
    /**
     * Lat and lng are held as Strings, not numbers, so no parsing or range check happens here; a
     * reader who needs arithmetic converts them, for example with new BigDecimal(value), which
     * throws NumberFormatException on non-numeric text.
     */
    private String goodReceiverLat;
    private String goodReceiverLng;
    /**
     * The code and name are set separately; the bean does not check that they match.
     */
    private String goodReceiverStreetCode;
    private String goodReceiverStreetName;
    /**
     * Holds DetailBean lines by reference. The getter returns the same list the setter received,
     * so edits made through either side are shared, and null is kept distinct from an empty list.
     */
    private List<DetailBean> itemList;
    /**
     * Free text stored as given, set independently of returnReasonDesc.
     */
    private String orderRefuseReasonDesc;
    /**
     * Boxed Long, so a detail with no return id carries null; long id = r.getReturnId() then
     * throws NullPointerException.
     */
    private Long returnId;
    private String returnReasonDesc;
    /**
     * Free-form extension strings with no meaning assigned in this class; DetailBean declares its
     * own pair with the same names, and those are separate fields on each line.
     */
    private String extField1;
    private String extField2;
    private String equipCode;
    /**
     * orderDeleteStatus, isAnonymous and isAppeal are Integer markers, not booleans; this class
     * accepts any value, including null, and gives them no meaning.
     */
    private Integer orderDeleteStatus;
    private Integer isAnonymous;
    private Integer isAppeal;

    public String getGoodReceiverExactAddress() {
        return goodReceiverExactAddress;
    }

    public void setGoodReceiverExactAddress(String goodReceiverExactAddress) {
        this.goodReceiverExactAddress = goodReceiverExactAddress;
    }

    public String getGoodReceiverLat() {
        return goodReceiverLat;
    }

    public void setGoodReceiverLat(String goodReceiverLat) {
        this.goodReceiverLat = goodReceiverLat;
    }

    public String getGoodReceiverLng() {
        return goodReceiverLng;
    }

    public void setGoodReceiverLng(String goodReceiverLng) {
        this.goodReceiverLng = goodReceiverLng;
    }

    public String getGoodReceiverStreetCode() {
        return goodReceiverStreetCode;
    }

    public void setGoodReceiverStreetCode(String goodReceiverStreetCode) {
        this.goodReceiverStreetCode = goodReceiverStreetCode;
    }

    public String getGoodReceiverStreetName() {
        return goodReceiverStreetName;
    }

    public void setGoodReceiverStreetName(String goodReceiverStreetName) {
        this.goodReceiverStreetName = goodReceiverStreetName;
    }

    public List<DetailBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DetailBean> itemList) {
        this.itemList = itemList;
    }

    public String getOrderRefuseReasonDesc() {
        return orderRefuseReasonDesc;
    }

    public void setOrderRefuseReasonDesc(String orderRefuseReasonDesc) {
        this.orderRefuseReasonDesc = orderRefuseReasonDesc;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public String getReturnReasonDesc() {
        return returnReasonDesc;
    }

    public void setReturnReasonDesc(String returnReasonDesc) {
        this.returnReasonDesc = returnReasonDesc;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
    }

    /**
     * One returned line; static nested, so it can be built without an outer response, and its
     * fields add to those inherited from OrderReturnQueryReturnItemVOListResponse.
     */
    public static class DetailBean extends OrderReturnQueryReturnItemVOListResponse {

        private static final long serialVersionUID = 1L;

        /**
         * barCode, erpGoodsCode, code and thirdMerchantProductCode are separate identifiers kept
         * as given; nothing here checks that they refer to the same item.
         */
        private String barCode;
        private String erpGoodsCode;
        /**
         * merchantId, mpId and brandId are boxed Long values, null when unset.
         */
        private Long merchantId;
        /**
         * Separate from the outer response's extField1 and extField2; setting one pair leaves the
         * other unchanged.
         */
        private String extField1;
        private String extField2;
        /**
         * Stored on each line, so lines in one itemList may carry different order codes; the bean
         * does not require them to match.
         */
        private String orderCode;
        private Long mpId;
        private String pieceworkUnit;
        /**
         * The amounts on a line are independent: productTotalAmount, amountShareActualReturn,
         * originalApplyReturnAmount and actualReturnAmount are never computed from one another, or
         * from quantity and price, here.
         */
        private BigDecimal productTotalAmount;
        /**
         * A BigDecimal quantity, so a fractional count such as 0.5 can be held; compare it with
         * compareTo, because equals also checks scale and treats 1 and 1.0 as unequal.
         */
        private BigDecimal originalReturnProductItemNum;
        private BigDecimal amountShareActualReturn;
        private String productCname;
        /**
         * isAvailable and buyType are Integer codes accepted as given, including null.
         */
        private Integer isAvailable;
        private String productPicPath;
        private Integer buyType;
        /**
         * Set independently of productTotalAmount; for example, a settle price of 10.00 on two
         * units is not turned into 20.00 by anything in this class.
         */
        private BigDecimal productPriceSettle;
        private String code;
        private String brandName;
        private Long brandId;
        /**
         * originalApplyReturnAmount and actualReturnAmount are both kept so a reader can compare
         * them; for example, 30.00 applied against 25.00 actual gives 5.00 through subtract, which
         * this class never computes.
         */
        private BigDecimal originalApplyReturnAmount;
        private BigDecimal actualReturnAmount;
        private String thirdMerchantProductCode;
        /**
         * setmealCode and setmealName are set separately and not checked against each other.
         */
        private String setmealCode;
        private String setmealName;
        /**
         * An Integer, unlike the BigDecimal prices; an unset value is null, and unboxing it throws
         * NullPointerException.
         */
        private Integer productPricePoint;
        private String medicalStandard;
        /**
         * mpType and serviceType are raw Integer codes with no meaning assigned in this class.
         */
        private Integer mpType;
        /**
         * skuId is a String here while mpId is a Long; the bean does not link the two.
         */
        private String skuId;
        private Integer serviceType;

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getErpGoodsCode() {
            return erpGoodsCode;
        }

        public void setErpGoodsCode(String erpGoodsCode) {
            this.erpGoodsCode = erpGoodsCode;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public String getExtField1() {
            return extField1;
        }

        public void setExtField1(String extField1) {
            this.extField1 = extField1;
        }

        public String getExtField2() {
            return extField2;
        }

        public void setExtField2(String extField2) {
            this.extField2 = extField2;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public String getPieceworkUnit() {
            return pieceworkUnit;
        }

        public void setPieceworkUnit(String pieceworkUnit) {
            this.pieceworkUnit = pieceworkUnit;
        }

        public BigDecimal getProductTotalAmount() {
            return productTotalAmount;
        }

        public void setProductTotalAmount(BigDecimal productTotalAmount) {
            this.productTotalAmount = productTotalAmount;
        }

        public BigDecimal getOriginalReturnProductItemNum() {
            return originalReturnProductItemNum;
        }

        public void setOriginalReturnProductItemNum(BigDecimal originalReturnProductItemNum) {
            this.originalReturnProductItemNum = originalReturnProductItemNum;
        }

        public BigDecimal getAmountShareActualReturn() {
            return amountShareActualReturn;
        }

        public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
            this.amountShareActualReturn = amountShareActualReturn;
        }

        public String getProductCname() {
            return productCname;
        }

        public void setProductCname(String productCname) {
            this.productCname = productCname;
        }

        public Integer getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(Integer isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getProductPicPath() {
            return productPicPath;
        }

        public void setProductPicPath(String productPicPath) {
            this.productPicPath = productPicPath;
        }

        public Integer getBuyType() {
            return buyType;
        }

        public void setBuyType(Integer buyType) {
            this.buyType = buyType;
        }

        public BigDecimal getProductPriceSettle() {
            return productPriceSettle;
        }

        public void setProductPriceSettle(BigDecimal productPriceSettle) {
            this.productPriceSettle = productPriceSettle;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public Long getBrandId() {
            return brandId;
        }

        public void setBrandId(Long brandId) {
            this.brandId = brandId;
        }

        public BigDecimal getOriginalApplyReturnAmount() {
            return originalApplyReturnAmount;
        }

        public void setOriginalApplyReturnAmount(BigDecimal originalApplyReturnAmount) {
            this.originalApplyReturnAmount = originalApplyReturnAmount;
        }

        public BigDecimal getActualReturnAmount() {
            return actualReturnAmount;
        }

        public void setActualReturnAmount(BigDecimal actualReturnAmount) {
            this.actualReturnAmount = actualReturnAmount;
        }

        public String getThirdMerchantProductCode() {
            return thirdMerchantProductCode;
        }

        public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
            this.thirdMerchantProductCode = thirdMerchantProductCode;
        }

        public String getSetmealCode() {
            return setmealCode;
        }

        public void setSetmealCode(String setmealCode) {
            this.setmealCode = setmealCode;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }

        public Integer getProductPricePoint() {
            return productPricePoint;
        }

        public void setProductPricePoint(Integer productPricePoint) {
            this.productPricePoint = productPricePoint;
        }

        public String getMedicalStandard() {
            return medicalStandard;
        }

        public void setMedicalStandard(String medicalStandard) {
            this.medicalStandard = medicalStandard;
        }

        public Integer getMpType() {
            return mpType;
        }

        public void setMpType(Integer mpType) {
            this.mpType = mpType;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }
    }
}
