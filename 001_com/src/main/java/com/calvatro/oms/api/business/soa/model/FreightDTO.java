/*
 * Describes an order for freight calculation: destination codes and address, distance, store,
 * merchant and user ids, and the item lines. Parent orders nest their children through
 * childOrderList, which holds this same type, so an order tree of any depth can be built. Each
 * child carries its own address, ids and items.
 */
package com.calvatro.oms.api.business.soa.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 运费计算入参（父单维度）
 */
public class FreightDTO implements Serializable {

    /**
     * A self-referencing list whose elements are FreightDTO instances. Nothing here stops a child
     * from having further children, or an element from being null.
     */
    private List<FreightDTO> childOrderList;

    @ApiModelProperty("城市编码")
    private Integer cityCode;

    private String detailAdr;

    /**
     * A distance held as a BigDecimal. This class does not fix its unit.
     */
    private BigDecimal distance;

    private Long id;

    private Long merchantId;

    /**
     * The element type OrderItemDTO is used without an import, so it comes from this same package.
     * A null or empty list is not rejected here.
     */
    private List<OrderItemDTO> orderItemList;

    @ApiModelProperty("省编码")
    private Integer provinceCode;

    /**
     * Sits alongside provinceCode and cityCode. All three are boxed Integers, so a missing code is
     * null rather than 0.
     */
    private Integer regionCode;

    private Long storeId;

    private Long userId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<FreightDTO> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<FreightDTO> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailAdr() {
        return detailAdr;
    }

    public void setDetailAdr(String detailAdr) {
        this.detailAdr = detailAdr;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<OrderItemDTO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
