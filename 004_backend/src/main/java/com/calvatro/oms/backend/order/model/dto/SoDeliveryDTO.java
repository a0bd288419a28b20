/*
 * Holds one logistics record for an order as plain mutable state: user and merchant ids, the
 * record type, the delivery company and tracking number, package and sync codes, remarks,
 * third-party cancel details and a record time. Each private field is read and written only
 * through its own getter and setter, with no derivation or defaulting, so fields left unset stay
 * null. The Bean Validation annotations take effect only when a validator runs, and the Swagger
 * annotations only describe the fields.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("DTO")
public class SoDeliveryDTO implements IEntity {

    /**
     * id
     */
    @ApiModelProperty
    private Long id;
    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id", notes = "最大长度：19")
    private Long userId;
    /**
     * 商家id
     */
    @ApiModelProperty(value = "商家id", notes = "最大长度：19")
    private Long merchantId;
    /**
     * 物流信息类型1:订单2:发票
     */
    @ApiModelProperty(value = "物流信息类型1:订单2:发票", notes = "最大长度：10")
    private Integer type;
    /**
     * 订单编号
     */
    @NotNull
    @NotEmpty
    @Size(min = 1, max = 20)
    @ApiModelProperty(value = "订单编号", notes = "最大长度：20")
    private String orderCode;
    /**
     * 配送公司ID
     */
    @Size(min = 0, max = 40)
    @ApiModelProperty(value = "配送公司ID", notes = "最大长度：40")
    private String deliveryCompanyId;
    /**
     * 物流单号
     */
    @Size(min = 0, max = 120)
    @ApiModelProperty(value = "物流单号", notes = "最大长度：120")
    private String deliveryExpressNbr;
    /**
     * 物流描述信息
     */
    @Size(min = 0, max = 4000)
    @ApiModelProperty(value = "物流描述信息", notes = "最大长度：4000")
    private String remark;
    /**
     * 包裹状态：1 初始状态 （待调度）
        10 在途
     （已接单） 
        20 揽件 （已取货）
        40 派件
        50 签收 （已送达）
     	60退回
        99 疑难，货物寄送过程出了问题    
     */
    @ApiModelProperty(value = "包裹状态：1 初始状态 （待调度）  10 在途 （已接单）   20 揽件 （已取货）   40 派件   50 签收（已送达）  60退回   99 疑难，货物寄送过程出了问题", notes = "最大长度：10")
    private Integer deliveryType;
    /**
     * 发货备注
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "发货备注", notes = "最大长度：2000")
    private String deliveryRemark;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", notes = "最大长度：10")
    private Integer isAvailable;
    /**
     * 版本号:默认0,每次更新+1
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1", notes = "最大长度：10")
    private Integer versionNo;
    /**
     * 创建人MAC地址
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "创建人MAC地址", notes = "最大长度：60")
    private String createUsermac;
    /**
     * 最后修改人MAC
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "最后修改人MAC", notes = "最大长度：60")
    private String updateUsermac;
    /**
     * 客户端程序的版本号
     */
    @Size(min = 0, max = 40)
    @ApiModelProperty(value = "客户端程序的版本号", notes = "最大长度：40")
    private String clientVersionno;
    /**
     * 包裹编号
     */
    @Size(min = 0, max = 24)
    @ApiModelProperty(value = "包裹编号", notes = "最大长度：24")
    private String packageCode;
    /**
     * 同步到TMS标志   0 未同步   1 已同步       4 业务数据异常    99 无需同步 
     */
    @ApiModelProperty(value = "同步到TMS标志 0 未同步 1 已同步 4 业务数据异常 99 无需同步 ", notes = "最大长度：10")
    private Integer syncFlag;
    /**
     * 编码，和type来判断
     */
    @Size(min = 0, max = 24)
    @ApiModelProperty(value = "编码，和type来判断", notes = "最大长度：24")
    private String code;
    /**
     * 物流公司名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "物流公司名称", notes = "最大长度：255")
    private String deliveryCompanyName;
    /**
     * 第三方系统取消code
     */
    @Size(min = 0, max = 32)
    @ApiModelProperty(value = "第三方系统取消code", notes = "最大长度：32")
    private String thirdCancelCode;
    /**
     * 第三方系统取消原因
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "第三方系统取消原因", notes = "最大长度：2000")
    private String thirdCancelReason;
    /**
     * 物流记录时间
     */
    @ApiModelProperty(value = "物流记录时间")
    private Date logisticsTime;

    /**
     * id has no constraint, so an unsaved instance with a null id passes validation.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * The documented values are 1 and 2, but any Integer or null is accepted.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    /**
     * Allows up to 120 characters; null passes.
     */
    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    /**
     * remark allows 4000 characters, twice the 2000 allowed for deliveryRemark.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The documented codes are 1, 10, 20, 40, 50, 60 and 99, but the field is a plain Integer, so
     * an undocumented value such as 30 is accepted and stored.
     */
    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * Stored as given; nothing here increments it.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    /**
     * A 25-character package code fails the 24-character limit.
     */
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    /**
     * The documented flags are 0, 1, 4 and 99; validation does not restrict the value.
     */
    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    /**
     * The field comment ties the meaning of code to type, but nothing in this class checks the two
     * together; only the 24-character limit applies.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    /**
     * Up to 32 characters; null passes.
     */
    public void setThirdCancelCode(String thirdCancelCode) {
        this.thirdCancelCode = thirdCancelCode;
    }

    public String getThirdCancelCode() {
        return thirdCancelCode;
    }

    /**
     * Up to 2000 characters; null passes.
     */
    public void setThirdCancelReason(String thirdCancelReason) {
        this.thirdCancelReason = thirdCancelReason;
    }

    public String getThirdCancelReason() {
        return thirdCancelReason;
    }

    /**
     * The getter and setter share one mutable Date instance with the caller, so calling setTime on
     * either reference changes the value this object holds.
     */
    public Date getLogisticsTime() {
        return logisticsTime;
    }

    public void setLogisticsTime(Date logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

}
