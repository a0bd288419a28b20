/*
 * Holds one reissued package as a mutable bean over BasePO. Its delivery, carrier, warehouse,
 * status and time fields use the same names and types as SoPackagePO. It adds user and merchant
 * ids, a reason text and a reissue flag. Accessors move values in and out unchanged, with no
 * validation or defaults, so fields left unset read as null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * 补发包裹
 */
public class SoPackageReissuePO extends BasePO implements IEntity {

    /**
     * 包裹号
     */
    private String packageCode;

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
     * 配送方式
     */
    private Integer deliveryMode;

    /**
     * 配送员姓名
     */
    private String deliverName;

    /**
     * 配送员电话
     */
    private String deliverMobile;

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
     * 包裹状态
     */
    private Integer packageStatus;

    /**
     * 发货时间
     */
    private Date deliveryTime;

    /**
     * 物流时间
     */
    private Date orderLogisticsTime;

    /**
     * 仓库编码
     */
    private String warehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseName;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 补发原因
     */
    private String remark;

    /**
     * 是否补发（1 是）
     */
    private Integer isReissue;

    /**
     * Returns the package code as set, and this class neither generates it nor checks it against
     * any SoPackagePO row.
     */
    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * The parent order code is independent of orderCode here, and nothing fills one from the
     * other.
     */
    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * userId and merchantId are Long wrappers, so null means unset rather than 0.
     */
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

    /**
     * An Integer delivery mode code, and no set of allowed values is defined in this class.
     */
    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    /**
     * The tracking number is a String, so any letters or leading zeros are kept.
     */
    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    /**
     * The setter accepts any Integer, including null, and checks no status transition.
     */
    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Stores the caller's Date instance by reference, so later changes to that object appear here,
     * and the same holds for orderLogisticsTime.
     */
    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * The outside order code is kept as given, and this class does not link it to orderCode.
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Holds the reissue reason as free text, with no length check here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsReissue() {
        return isReissue;
    }

    /**
     * Accepts any Integer or null, and only 1 has a documented meaning, but this setter does not
     * reject other values.
     */
    public void setIsReissue(Integer isReissue) {
        this.isReissue = isReissue;
    }
}
