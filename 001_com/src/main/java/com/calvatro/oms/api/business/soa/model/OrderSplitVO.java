/*
 * Represents one order after splitting: its lines, plus the warehouse, freight template, merchant,
 * store, order type, order source, sales channel and warehouse mode that apply to them.
 * childOrderList nests further OrderSplitVO instances, so a result forms a tree in which each node
 * can carry its own lines and its own children. childOrderList is null until set, so code that
 * walks the tree has to treat both null and empty lists as leaves.
 */
package com.calvatro.oms.api.business.soa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("OrderSplitVO")
public class OrderSplitVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单行
     */
    @ApiModelProperty("订单行")
    private List<OrderItemSplitVO> orderItemList;

    /**
     * 仓库id
     */
    @ApiModelProperty("仓库id")
    private Long warehouseId;

    /**
     * 运费模板id
     */
    @ApiModelProperty("运费模板id")
    private Long freightTemplateId;

    /**
     * 商家id
     */
    @ApiModelProperty("商家id")
    private Long merchantId;

    /**
     * 订单类型
     */
    @ApiModelProperty("订单类型")
    private Integer orderType;

    /**
     * 订单促销
     */
    @ApiModelProperty("订单促销")
    private Integer orderSource;

    /**
     * 订单销售渠道
     */
    @ApiModelProperty("订单销售渠道")
    private String sysSource;

    /**
     * 是否仓库：0入仓， 1不入仓
     */
    @ApiModelProperty("是否仓库：0入仓， 1不入仓")
    private Integer warehouseType;

    /**
     * 店铺id
     */
    @ApiModelProperty("店铺id")
    private Long storeId;

    /**
     * 子单
     */
    @ApiModelProperty("子单")
    private List<OrderSplitVO> childOrderList;


    public List<OrderItemSplitVO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemSplitVO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    /**
     * Returns the stored reference, which is null until setChildOrderList is called; each child
     * has the same fields as its parent.
     */
    public List<OrderSplitVO> getChildOrderList() {
        return childOrderList;
    }

    /**
     * Stores the list as given. Children inherit nothing from the parent, so each child needs its
     * own merchant, store and warehouse values set.
     */
    public void setChildOrderList(List<OrderSplitVO> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
