/*
 * Groups the ordered products that share one package code. Both fields are nullable.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情中的套餐（按套餐编码归集的商品）
 */
public class OrderDetailPackageDTO implements Serializable {

    private String packageCode;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * here.
     */
    @ApiModelProperty("包裹中的商品")
    private List<OrderDetailProductDTO> productList;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public List<OrderDetailProductDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderDetailProductDTO> productList) {
        this.productList = productList;
    }
}
