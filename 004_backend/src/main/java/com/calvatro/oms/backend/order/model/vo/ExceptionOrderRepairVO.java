/*
 * Describes a status update for a record that is either an order or an after-sales record. It
 * carries identifiers for both kinds, store and source-system details, a numeric status with its
 * display text, and a soft-delete flag. All of these are set and read through plain accessors on
 * top of what `BaseVO` supplies. The `orderType` value decides which identifiers and which status
 * meanings apply.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("更新订单/售后单状态VO")
public class ExceptionOrderRepairVO extends BaseVO {

    /**
     * Per its description, 1 marks an order, identified by `orderCode` or `outOrderCode`, and 2
     * marks an after-sales record, identified by `returnCode`.
     */
    @ApiModelProperty("记录类型（1:订单，2:售后单）")
    private Integer orderType;

    @ApiModelProperty("中台订单号")
    private String orderCode;

    @ApiModelProperty("外部系统订单编号")
    private String outOrderCode;

    @ApiModelProperty("售后单号")
    private String returnCode;

    @ApiModelProperty("店铺id")
    private Long storeId;

    @ApiModelProperty("店铺名称")
    private String storeName;

    /**
     * `sysSource` holds the source system's code and `sysSourceName` its display name. They are
     * independent fields, and `pushSource` is a separate channel value again.
     */
    @ApiModelProperty("订单来源系统code")
    private String sysSource;

    @ApiModelProperty("订单推送渠道")
    private String pushSource;

    @ApiModelProperty("订单来源系统名称")
    private String sysSourceName;

    /**
     * A code's meaning depends on `orderType`. For example, 9000 reads as cancelled when
     * `orderType` is 1 but as closed when it is 2. 1999 is used only for orders, and 4010, 4020
     * and 4099 only for after-sales records.
     */
    @ApiModelProperty("订单处理类型 1999=已完成；9000=已取消; 售后处理类型 4010=审核通过; 4020=审核不通过; 4099=已完成; 9000=已关闭")
    private Integer status;

    /**
     * Nothing here derives this text from `status`, so a caller that changes one must set the
     * other to keep them matching.
     */
    @ApiModelProperty("订单处理类型 1999=已完成；9000=已取消; 售后处理类型 4010=审核通过; 4020=审核不通过; 4099=已完成; 9000=已关闭")
    private String statusName;

    /**
     * The description names 0 as the default, but as a wrapper type the field starts null until it
     * is set.
     */
    @ApiModelProperty("是否逻辑删除:默认0未删除;1已删除")
    private Integer isDeleted;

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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public String getSysSourceName() {
        return sysSourceName;
    }

    public void setSysSourceName(String sysSourceName) {
        this.sysSourceName = sysSourceName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
