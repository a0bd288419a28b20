// Stand-in for the maker's SOA SDK: data object of the product service (not served by any registry).
package ody.soa.product.request.model;

import java.io.Serializable;

/**
 * 虚拟库存扣减
 */
public class StockStockVirtualDeductionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 店铺商品id
     */
    private Long mpId;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 扣减数量
     */
    private java.math.BigDecimal stockNum;

    /**
     * 单据号
     */
    private String billCode;

    /**
     * 渠道编码
     */
    private String channelCode;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public java.math.BigDecimal getStockNum() {
        return stockNum;
    }

    public void setStockNum(java.math.BigDecimal stockNum) {
        this.stockNum = stockNum;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
