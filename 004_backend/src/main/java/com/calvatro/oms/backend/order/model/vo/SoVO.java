/*
 * Mutable order bean, extending ProjectExtVO. It holds header data (codes, store, merchant,
 * warehouse, status, type, source, amounts and times), receiver address and coordinates, and two
 * nested lists: order lines as SoItemVO and child orders as further SoVO instances. Because
 * childOrderList has the bean's own type, an order tree can be any depth, so code walking it must
 * recurse and handle null lists. Setters store the given references without copying, so a list
 * passed in stays shared with the caller and later changes show through.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.common.model.vo.ProjectExtVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * So 视图对象
 */
public class SoVO extends ProjectExtVO {

    private Long storeId;

    private String orderRemarkUser;

    private String sysSource;

    private String goodReceiverName;

    private String goodReceiverProvince;

    private String goodReceiverCity;

    private String goodReceiverArea;

    private String goodReceiverMobile;

    private String goodReceiverAddress;

    /**
     * Latitude and longitude are Strings, not numbers. They must be parsed before any distance
     * math and may hold any text.
     */
    private String goodReceiverLat;

    private String goodReceiverLng;

    private Date orderCreateTime;

    /**
     * Order amount and delivery fee are separate BigDecimals. Nothing here says whether
     * orderAmount includes the fee, so callers must not assume a sum.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderDeliveryFee;

    private String extInfo;

    /**
     * orderStatus, orderType, orderSource and warehouseType are Integer codes whose meanings are
     * not defined in this class; null means unset.
     */
    private Integer orderStatus;

    private Integer orderType;

    private String orderCode;

    private String storeName;

    /**
     * Self-pickup mobile is a separate field from goodReceiverMobile, and both may be set at once.
     */
    private String selfPickerMobile;

    /**
     * syncFlag is an Integer, not a boolean, so null, 0 and other values are all possible and
     * callers must tell them apart.
     */
    private Integer syncFlag;

    /**
     * Child orders reuse SoVO, so each child can carry its own children and items. A null list is
     * distinct from an empty one, and recursion must guard both.
     */
    private List<SoVO> childOrderList;

    /**
     * Order lines; null until set, and the very list object the setter received.
     */
    private List<SoItemVO> soItemList;

    private Long freightTemplateId;

    private Long merchantId;

    private Integer orderSource;

    private Long warehouseId;

    private Integer warehouseType;

    /**
     * External order code held beside orderCode; the bean does not link the two.
     */
    private String outOrderCode;

    private Date orderLogisticsTime;

    /**
     * pushSource is a String while orderSource is an Integer. They are distinct fields, and
     * neither is derived from the other.
     */
    private String pushSource;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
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

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSelfPickerMobile() {
        return selfPickerMobile;
    }

    public void setSelfPickerMobile(String selfPickerMobile) {
        this.selfPickerMobile = selfPickerMobile;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public List<SoVO> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<SoVO> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public List<SoItemVO> getSoItemList() {
        return soItemList;
    }

    public void setSoItemList(List<SoItemVO> soItemList) {
        this.soItemList = soItemList;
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

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }
}
