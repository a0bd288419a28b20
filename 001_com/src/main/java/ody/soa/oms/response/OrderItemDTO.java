/*
 * Describes one order line: product identifiers and names, category and organisation ids,
 * quantities, prices and discount amounts split by source, plus medicine-related text and audit
 * data. Every member is a private field whose getter and setter return and store the value
 * unchanged, so the class enforces no relation between fields, for example between itemQuantity
 * and the delivered and undelivered counts. Wrapper types are used throughout, so an unset number
 * reads as null rather than 0.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderItemDTO implements Serializable {

    /**
     * Fixed at 1, so adding fields keeps older serialized forms readable, while changing a field's
     * type, such as updateTime from Date to String, breaks Java deserialization; OrderPackageDTO
     * inherits all of these fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unboxing a null here, as in int n = getDeliveryItemQuantity(), throws NullPointerException,
     * so null-check first.
     */
    private Integer deliveryItemQuantity;
    private String erpGoodsCode;
    /**
     * Ids are boxed Longs, so compare with equals, because == between two Long objects is only
     * reliable inside the cached range -128 to 127, and two separately boxed ids of 1000 can
     * compare unequal.
     */
    private Long frontCategoryId;
    private String frontCategoryName;
    /**
     * The first of many BigDecimal money fields, so keep arithmetic in BigDecimal, since as
     * doubles 0.1 plus 0.2 does not equal 0.3.
     */
    private BigDecimal insuredClaimsAmount;
    private String itemBarCode;
    /**
     * Stored as given rather than derived from the merchant, platform or third-platform amounts
     * below, so a sum computed from those fields may differ from this value.
     */
    private BigDecimal itemDiscountTotalAmount;
    private Long itemId;
    private String itemImageUrl;
    /**
     * The merchant discount is split into coupon and promotion parts plus a total, and that total
     * is its own field, not computed from the two parts.
     */
    private BigDecimal itemMerchantDiscountCouponAmount;
    private BigDecimal itemMerchantDiscountPromotionAmount;
    private BigDecimal itemMerchantDiscountTotalAmount;
    /**
     * Mjk platform and third platform discounts are each split into goods coupon and goods
     * promotion amounts, giving four independent fields.
     */
    private BigDecimal itemMjkPlatformGoodsCouponAmount;
    private BigDecimal itemMjkPlatformGoodsPromotionAmount;
    private String itemName;
    /**
     * A single platform discount figure next to the split fields, and no code here links it to
     * them.
     */
    private BigDecimal itemPlatformDiscountAmount;
    /**
     * An Integer count, while quantities in the return detail and item query responses are
     * BigDecimal, and Spring BeanUtils silently skips properties whose types do not match, so
     * copying needs explicit conversion.
     */
    private Integer itemQuantity;
    private String itemSpec;
    private BigDecimal itemThirdPlatformGoodsCouponAmount;
    private BigDecimal itemThirdPlatformGoodsPromotionAmount;
    private String itemUnit;
    /**
     * Medical name, medicine type and prescription category are free Strings, and no allowed set
     * of values is checked here.
     */
    private String medicalGeneralName;
    private String medicineType;
    private Long mpId;
    /**
     * Organisation head id, organisation id and organisation name are stored separately, so a name
     * can be present without ids and the reverse.
     */
    private Long orgHeadId;
    private Long orgId;
    private String orgName;
    private String pharmacyOuterSku;
    private String prescriptionCategory;
    /**
     * Stored independently of the other amount fields, with no value derived from them.
     */
    private BigDecimal privilegeAmount;
    /**
     * A Long of the same kind as mpId, and the class sets no link between the two; setting one
     * never changes the other.
     */
    private Long relationMpId;
    /**
     * salePrice, settlementPrice, totalPrice and unitPrice are four independent prices, so for 3
     * units at 2.50 totalPrice holds whatever the producer set, not necessarily 7.50.
     */
    private BigDecimal salePrice;
    private Integer setmealNum;
    private BigDecimal settlementPrice;
    /**
     * skuCode, storeSkuId and the other product codes here are Strings, unlike the Long mpId, so
     * leading zeros and non-digit characters are kept as given.
     */
    private String skuCode;
    private String storeSkuId;
    private String thirdMerchantProductCode;
    private BigDecimal totalPrice;
    private Integer unDeliveryItemQuantity;
    private BigDecimal unitPrice;
    private String merchantSkuId;
    private String manufacturer;
    /**
     * createName records the creator and updateUser the updater, unlike the createUsername naming
     * in OrderInvoiceDTO.
     */
    private String createName;
    /**
     * A Date here, unlike the String timestamps in OrderInvoiceDTO, and getUpdateTime returns the
     * stored object itself, so calling setTime on it alters this DTO.
     */
    private Date updateTime;
    private String updateUser;

    public Integer getDeliveryItemQuantity() {
        return deliveryItemQuantity;
    }

    public void setDeliveryItemQuantity(Integer deliveryItemQuantity) {
        this.deliveryItemQuantity = deliveryItemQuantity;
    }

    public String getErpGoodsCode() {
        return erpGoodsCode;
    }

    public void setErpGoodsCode(String erpGoodsCode) {
        this.erpGoodsCode = erpGoodsCode;
    }

    public Long getFrontCategoryId() {
        return frontCategoryId;
    }

    public void setFrontCategoryId(Long frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public String getFrontCategoryName() {
        return frontCategoryName;
    }

    public void setFrontCategoryName(String frontCategoryName) {
        this.frontCategoryName = frontCategoryName;
    }

    public BigDecimal getInsuredClaimsAmount() {
        return insuredClaimsAmount;
    }

    public void setInsuredClaimsAmount(BigDecimal insuredClaimsAmount) {
        this.insuredClaimsAmount = insuredClaimsAmount;
    }

    public String getItemBarCode() {
        return itemBarCode;
    }

    public void setItemBarCode(String itemBarCode) {
        this.itemBarCode = itemBarCode;
    }

    public BigDecimal getItemDiscountTotalAmount() {
        return itemDiscountTotalAmount;
    }

    public void setItemDiscountTotalAmount(BigDecimal itemDiscountTotalAmount) {
        this.itemDiscountTotalAmount = itemDiscountTotalAmount;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public BigDecimal getItemMerchantDiscountCouponAmount() {
        return itemMerchantDiscountCouponAmount;
    }

    public void setItemMerchantDiscountCouponAmount(BigDecimal itemMerchantDiscountCouponAmount) {
        this.itemMerchantDiscountCouponAmount = itemMerchantDiscountCouponAmount;
    }

    public BigDecimal getItemMerchantDiscountPromotionAmount() {
        return itemMerchantDiscountPromotionAmount;
    }

    public void setItemMerchantDiscountPromotionAmount(BigDecimal itemMerchantDiscountPromotionAmount) {
        this.itemMerchantDiscountPromotionAmount = itemMerchantDiscountPromotionAmount;
    }

    public BigDecimal getItemMerchantDiscountTotalAmount() {
        return itemMerchantDiscountTotalAmount;
    }

    public void setItemMerchantDiscountTotalAmount(BigDecimal itemMerchantDiscountTotalAmount) {
        this.itemMerchantDiscountTotalAmount = itemMerchantDiscountTotalAmount;
    }

    public BigDecimal getItemMjkPlatformGoodsCouponAmount() {
        return itemMjkPlatformGoodsCouponAmount;
    }

    public void setItemMjkPlatformGoodsCouponAmount(BigDecimal itemMjkPlatformGoodsCouponAmount) {
        this.itemMjkPlatformGoodsCouponAmount = itemMjkPlatformGoodsCouponAmount;
    }

    public BigDecimal getItemMjkPlatformGoodsPromotionAmount() {
        return itemMjkPlatformGoodsPromotionAmount;
    }

    public void setItemMjkPlatformGoodsPromotionAmount(BigDecimal itemMjkPlatformGoodsPromotionAmount) {
        this.itemMjkPlatformGoodsPromotionAmount = itemMjkPlatformGoodsPromotionAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getItemPlatformDiscountAmount() {
        return itemPlatformDiscountAmount;
    }

    public void setItemPlatformDiscountAmount(BigDecimal itemPlatformDiscountAmount) {
        this.itemPlatformDiscountAmount = itemPlatformDiscountAmount;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public BigDecimal getItemThirdPlatformGoodsCouponAmount() {
        return itemThirdPlatformGoodsCouponAmount;
    }

    public void setItemThirdPlatformGoodsCouponAmount(BigDecimal itemThirdPlatformGoodsCouponAmount) {
        this.itemThirdPlatformGoodsCouponAmount = itemThirdPlatformGoodsCouponAmount;
    }

    public BigDecimal getItemThirdPlatformGoodsPromotionAmount() {
        return itemThirdPlatformGoodsPromotionAmount;
    }

    public void setItemThirdPlatformGoodsPromotionAmount(BigDecimal itemThirdPlatformGoodsPromotionAmount) {
        this.itemThirdPlatformGoodsPromotionAmount = itemThirdPlatformGoodsPromotionAmount;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getOrgHeadId() {
        return orgHeadId;
    }

    public void setOrgHeadId(Long orgHeadId) {
        this.orgHeadId = orgHeadId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPharmacyOuterSku() {
        return pharmacyOuterSku;
    }

    public void setPharmacyOuterSku(String pharmacyOuterSku) {
        this.pharmacyOuterSku = pharmacyOuterSku;
    }

    public String getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public void setPrescriptionCategory(String prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public BigDecimal getPrivilegeAmount() {
        return privilegeAmount;
    }

    public void setPrivilegeAmount(BigDecimal privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public BigDecimal getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(BigDecimal settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(String storeSkuId) {
        this.storeSkuId = storeSkuId;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getUnDeliveryItemQuantity() {
        return unDeliveryItemQuantity;
    }

    public void setUnDeliveryItemQuantity(Integer unDeliveryItemQuantity) {
        this.unDeliveryItemQuantity = unDeliveryItemQuantity;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMerchantSkuId() {
        return merchantSkuId;
    }

    public void setMerchantSkuId(String merchantSkuId) {
        this.merchantSkuId = merchantSkuId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
