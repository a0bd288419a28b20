// Stand-in for Meituan's delivery (peisong) open-platform SDK: create-order-by-shop request (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.request;

import com.sankuai.meituan.peisong.opensdk.vo.OpenApiGoods;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 按门店创建配送单请求
 */
public class CreateOrderByShopRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appkey;
    private Long timestamp;
    private String version;
    private Long deliveryId;
    private String orderId;
    private String shopId;
    private Integer deliveryServiceCode;
    private String outerOrderSourceDesc;
    private String receiverName;
    private String receiverAddress;
    private String receiverPhone;
    private Integer receiverLng;
    private Integer receiverLat;
    private Integer coordinateType;
    private BigDecimal goodsValue;
    private BigDecimal goodsWeight;
    private OpenApiGoods goodsDetail;
    private String note;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getDeliveryServiceCode() {
        return deliveryServiceCode;
    }

    public void setDeliveryServiceCode(Integer deliveryServiceCode) {
        this.deliveryServiceCode = deliveryServiceCode;
    }

    public String getOuterOrderSourceDesc() {
        return outerOrderSourceDesc;
    }

    public void setOuterOrderSourceDesc(String outerOrderSourceDesc) {
        this.outerOrderSourceDesc = outerOrderSourceDesc;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Integer getReceiverLng() {
        return receiverLng;
    }

    public void setReceiverLng(Integer receiverLng) {
        this.receiverLng = receiverLng;
    }

    public Integer getReceiverLat() {
        return receiverLat;
    }

    public void setReceiverLat(Integer receiverLat) {
        this.receiverLat = receiverLat;
    }

    public Integer getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(Integer coordinateType) {
        this.coordinateType = coordinateType;
    }

    public BigDecimal getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(BigDecimal goodsValue) {
        this.goodsValue = goodsValue;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public OpenApiGoods getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(OpenApiGoods goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
