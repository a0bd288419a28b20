/*
 * Describes one picture attached to a return: the return id, its order code, the picture URL, a
 * picture type and an availability flag. Bean Validation annotations require returnId, orderCode
 * and picUrl to be non-null, limit orderCode to 1 to 20 characters and picUrl to 1 to 1200. They
 * only take effect when a validator runs on the object; the setters themselves check nothing.
 * Swagger annotations supply the API documentation.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("退货图片表DTO")
public class SoReturnPicDTO implements IEntity {

    /**
     * Has no constraints, so a null id passes validation.
     */
    @ApiModelProperty
    private Long id;
    /**
     * 退货单编号
     */
    @NotNull
    @ApiModelProperty(value = "退货单编号", notes = "最大长度：19")
    private Long returnId;
    /**
     * 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    @NotNull
    @Size(min = 1, max = 20)
    @ApiModelProperty(value = "格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
    private String orderCode;
    /**
     * 图片url
     */
    @NotNull
    @Size(min = 1, max = 1200)
    @ApiModelProperty(value = "图片url", notes = "最大长度：1200")
    private String picUrl;
    /**
     * 图片类型 1:退货图片 2：收件图片 3:审核附件图片 4:验货附件图片
     */
    @ApiModelProperty(value = "图片类型 1:退货图片 2：收件图片 3:审核附件图片 4:验货附件图片", notes = "最大长度：10")
    private Integer type;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", notes = "最大长度：10")
    private Integer isAvailable;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * 设置 退货单编号
     */
    public void setReturnId(Long returnId) {
        // Stores the id directly; the @NotNull rule on the field is only checked during
        // validation, not here.
        this.returnId = returnId;
    }

    /**
     * 获得 退货单编号
     */
    public Long getReturnId() {
        return returnId;
    }

    /**
     * 设置 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 获得 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 设置 图片url
     */
    public void setPicUrl(String picUrl) {
        // A URL of 1201 characters fails @Size during validation, but this setter still accepts
        // it.
        this.picUrl = picUrl;
    }

    /**
     * 获得 图片url
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * 设置 图片类型 1:退货图片 2：收件图片 3:审核附件图片 4:验货附件图片
     */
    public void setType(Integer type) {
        // Type codes 1 to 4 are listed on the field, but no range constraint exists, so a value
        // such as 5 or null passes validation.
        this.type = type;
    }

    /**
     * 获得 图片类型 1:退货图片 2：收件图片 3:审核附件图片 4:验货附件图片
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置 是否可用:默认0否;1是
     */
    public void setIsAvailable(Integer isAvailable) {
        // Carries no constraint, so null passes validation like any other Integer.
        this.isAvailable = isAvailable;
    }

    /**
     * 获得 是否可用:默认0否;1是
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

}
