/*
 * Persistent shipment record extending BasePO, mapped by the @Table annotation to so_do because do
 * is reserved in SQL. It ties a shipment code and an external shipment code to an order and its
 * parent order, and to user, merchant, store and warehouse ids. It also holds the status code,
 * delivery mode, carrier details, waybill number and delivery time. All members are plain
 * properties, so every value starts null and each setter accepts anything it is given.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.Table;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * 发货单（do 是 SQL 关键字，表名用 so_do）
 */
@Table("so_do")
public class DoPO extends BasePO implements IEntity {

    /**
     * 发货单号
     */
    private String doCode;

    /**
     * 外部发货单号
     */
    private String outDoCode;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 父订单号
     */
    private String parentOrderCode;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 仓库id
     */
    private Long warehouseId;

    /**
     * 发货单状态（2000 待发货，2010 拣货中，2020 部分发货，2030 已发货）
     */
    private Integer status;

    /**
     * 配送方式
     */
    private Integer deliveryMode;

    /**
     * 物流公司编码
     */
    private String deliveryCompanyId;

    /**
     * 物流公司名称
     */
    private String deliveryCompanyName;

    /**
     * 运单号
     */
    private String deliveryExpressNbr;

    /**
     * 发货时间
     */
    private Date deliveryTime;

    /**
     * The shipment code is a String with no format or uniqueness check in this class.
     */
    public String getDoCode() {
        return doCode;
    }

    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }

    public String getOutDoCode() {
        return outDoCode;
    }

    public void setOutDoCode(String outDoCode) {
        this.outDoCode = outDoCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * Returns a boxed Integer; comparing it with == against a code such as 2030 compares
     * references, since only values from -128 to 127 are cached, so use equals.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Stores the value as given; nothing here restricts it to the four status codes listed on the
     * field, so any Integer or null is kept.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    /**
     * The carrier id is a String here, unlike the Long ids kept for user, merchant, store and
     * warehouse.
     */
    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Keeps the caller's Date reference itself, so later changes to that Date object show through
     * this record.
     */
    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
