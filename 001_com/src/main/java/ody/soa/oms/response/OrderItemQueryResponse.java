/*
 * Describes one queried order item by Chinese name, code, quantity, sale price and two Long ids.
 * Fields are stored as set, with no checks.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderItem} 的返回数据
 */
public class OrderItemQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String chineseName;
    private String code;
    /**
     * Can hold fractional values such as 0.5, so convert explicitly when an Integer count is
     * needed.
     */
    private BigDecimal productItemNum;
    /**
     * Exact BigDecimal price, so compare prices with compareTo rather than equals, since equals
     * also checks scale.
     */
    private BigDecimal productPriceSale;
    /**
     * storeMpId and soItemId are separate boxed Longs, and null means unset.
     */
    private Long storeMpId;
    private Long soItemId;

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
