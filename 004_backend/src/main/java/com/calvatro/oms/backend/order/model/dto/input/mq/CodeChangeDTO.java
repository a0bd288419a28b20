/*
 * Holds a code-change message from the mq input package. It pairs each old identifier with its new
 * one: oldCode with code, oldStoreProductId with storeProductId, and oldMerchantProductId with
 * merchantProductId. It also carries the goods code, third-party product code and product name. It
 * is a plain bean with no validation or logic, so any field is null when it is not set.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

public class CodeChangeDTO {

    /**
     * code and oldCode are independent fields; nothing here requires them to differ or to be
     * non-null.
     */
    private String code;
    private String oldCode;
    private String goodsCode;
    /**
     * The old and new product ids are boxed Longs, so an id that is absent reads as null rather
     * than 0.
     */
    private Long oldStoreProductId;

    private Long oldMerchantProductId;

    private Long merchantProductId;
    private Long storeProductId;
    /**
     * Product name and third-party code are plain strings with no length limit in this class.
     */
    private String thirdProductCode;
    private String productName;

    public Long getOldMerchantProductId() {
        return oldMerchantProductId;
    }

    public void setOldMerchantProductId(Long oldMerchantProductId) {
        this.oldMerchantProductId = oldMerchantProductId;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getOldStoreProductId() {
        return oldStoreProductId;
    }

    public void setOldStoreProductId(Long oldStoreProductId) {
        this.oldStoreProductId = oldStoreProductId;
    }

    public Long getStoreProductId() {
        return storeProductId;
    }

    public void setStoreProductId(Long storeProductId) {
        this.storeProductId = storeProductId;
    }

    public String getThirdProductCode() {
        return thirdProductCode;
    }

    public void setThirdProductCode(String thirdProductCode) {
        this.thirdProductCode = thirdProductCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
}
