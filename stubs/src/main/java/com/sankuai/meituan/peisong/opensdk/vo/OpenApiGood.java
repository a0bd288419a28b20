// Stand-in for Meituan's delivery (peisong) open-platform SDK: one goods line of an order (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品明细
 */
public class OpenApiGood implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer goodCount;
    private String goodName;
    private String goodUnit;
    private BigDecimal goodPrice;

    public Integer getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Integer goodCount) {
        this.goodCount = goodCount;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodUnit() {
        return goodUnit;
    }

    public void setGoodUnit(String goodUnit) {
        this.goodUnit = goodUnit;
    }

    public BigDecimal getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(BigDecimal goodPrice) {
        this.goodPrice = goodPrice;
    }
}
