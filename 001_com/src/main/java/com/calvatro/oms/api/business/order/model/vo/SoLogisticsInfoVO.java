/*
 * Carries the tracking details of one package of an order: the order's status, how it ships, who
 * delivers it, its tracking number and package status, and the goods inside as a list of
 * SoLogisticsProductVO. It holds no logic. Every field has a plain getter and setter, and nothing
 * is checked or defaulted, so any field may be null until a caller sets it. SoLogisticsVO holds
 * one of these, and SoLogisticsInfosVo holds a list of them beside the order's message lists.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 包装信息
 */
@ApiModel(value = "SoLogisticsInfoVO")
public class SoLogisticsInfoVO implements IEntity {
    /**
     * Status kept as a String code, with the readable text in orderStatusName beside it; nothing
     * in this class keeps the two in step.
     */
    @ApiModelProperty(value = "订单状态")
    private String orderStatus;

    @ApiModelProperty(value = "订单状态名字")
    private String orderStatusName;

    /**
     * Integer code: 1 means shipping through a logistics company and 2 means no logistics is
     * needed; no other value is rejected here.
     */
    @ApiModelProperty(value = "出库方式：1:物流公司 2:无需物流", notes = "最大长度：10")
    private Integer deliveryMode;

    @ApiModelProperty(value = "配送员姓名")
    private String deliverName;

    @ApiModelProperty(value = "配送员手机号")
    private String deliverMobile;

    @ApiModelProperty(value = "配送商")
    private String distributors;

    @ApiModelProperty(value = "运单号")
    private String trackingNumber;

    /**
     * Package status code: 1 while out for delivery and 2 once signed for. The readable form goes
     * in packageStatusName and is set separately.
     */
    @ApiModelProperty(value = "包裹状态（1：”派送中”；2：”已签收”）")
    private Integer packageStatus;

    @ApiModelProperty(value = "包裹状态名称")
    private String packageStatusName;

    /**
     * Set by the caller and not derived from productList here.
     */
    @ApiModelProperty(value = "包裹商品总数")
    private Integer mpCount;

    /**
     * The getter returns and the setter stores the list reference itself, so changes made through
     * either side show in this object.
     */
    @ApiModelProperty(value = "包裹中的商品")
    private List<SoLogisticsProductVO> productList;

    @ApiModelProperty(value = "订单编号")
    private String orderCode;

    @ApiModelProperty(value = "配送商电话")
    private String distributorsMobile;

    /**
     * Free text naming the channel, such as o2o, b2b or b2c, rather than a numeric code.
     */
    @ApiModelProperty(value = "订单渠道 o2o b2b b2c")
    private String sysSourceName;

    @ApiModelProperty(value = "包裹名称")
    private String name;
    /**
     * Both time and lastUpdateDateStr carry the logistics time as preformatted strings. The class
     * does no date parsing or formatting, so the format is whatever the caller wrote.
     */
    @ApiModelProperty(value = "物流时间")
    private String time;
    @ApiModelProperty(value = "物流时间")
    private String lastUpdateDateStr;

    @ApiModelProperty(value = "最近物流信息")
    private String memo;

    /**
     * 0 means the order was not split into several packages and 1 means it was; pkgCount beside it
     * holds the number of packages.
     */
    @ApiModelProperty(value = "是否拆包裹>0:否;1:是;")
    private Integer isUnpackPackage;

    @ApiModelProperty(value = "包裹数量")
    private Integer pkgCount;

    @ApiModelProperty(value = "包裹号")
    private String packageCode;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getLastUpdateDateStr() {
        return lastUpdateDateStr;
    }

    public void setLastUpdateDateStr(String lastUpdateDateStr) {
        this.lastUpdateDateStr = lastUpdateDateStr;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getIsUnpackPackage() {
        return isUnpackPackage;
    }

    public void setIsUnpackPackage(Integer isUnpackPackage) {
        this.isUnpackPackage = isUnpackPackage;
    }

    public Integer getPkgCount() {
        return pkgCount;
    }

    public void setPkgCount(Integer pkgCount) {
        this.pkgCount = pkgCount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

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

    public String getDistributors() {
        return distributors;
    }

    public void setDistributors(String distributors) {
        this.distributors = distributors;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getPackageStatusName() {
        return packageStatusName;
    }

    public void setPackageStatusName(String packageStatusName) {
        this.packageStatusName = packageStatusName;
    }

    public Integer getMpCount() {
        return mpCount;
    }

    public void setMpCount(Integer mpCount) {
        this.mpCount = mpCount;
    }

    public List<SoLogisticsProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<SoLogisticsProductVO> productList) {
        this.productList = productList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDistributorsMobile() {
        return distributorsMobile;
    }

    public void setDistributorsMobile(String distributorsMobile) {
        this.distributorsMobile = distributorsMobile;
    }

    public String getSysSourceName() {
        return sysSourceName;
    }

    public void setSysSourceName(String sysSourceName) {
        this.sysSourceName = sysSourceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
