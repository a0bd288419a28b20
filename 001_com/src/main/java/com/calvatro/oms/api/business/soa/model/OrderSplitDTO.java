/*
 * Holds the lines of an order as OrderItemSplitDTO entries, together with the order source string
 * sysSource. The setter keeps the given list reference without copying it, and nothing checks for
 * a null or empty list.
 */
package com.calvatro.oms.api.business.soa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("OrderSplitDTO")
public class OrderSplitDTO  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单行
     */
    @ApiModelProperty("订单行")
    private List<OrderItemSplitDTO> orderItemList;




    /**
     * 订单来源
     */
    @ApiModelProperty("订单来源")
    private String sysSource;



    public List<OrderItemSplitDTO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemSplitDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
