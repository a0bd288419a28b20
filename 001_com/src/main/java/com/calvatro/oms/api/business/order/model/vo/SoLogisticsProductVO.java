/*
 * Describes one item inside a package, as listed in SoLogisticsInfoVO's productList: its ids,
 * name, picture address, prescription class and bought quantity. Each field has a plain getter and
 * setter and no checks.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 包装商品
 */
@ApiModel("VO")
public class SoLogisticsProductVO implements IEntity {
    @ApiModelProperty(value = "商品id")
    private Long mpId;

    @ApiModelProperty(value = "商品storempid")
    private Long storeMpId;

    @ApiModelProperty(value = "商品名称")
    private String name;

    @ApiModelProperty(value = "商品图片地址url")
    private String picUrl;

    /**
     * Integer code from 0 to 3 covering non-prescription drugs, prescription drugs, non-drug items
     * and Chinese herbal slices; values outside this range are not rejected here.
     */
    @ApiModelProperty(value = "处方类型: 0=非处方药; 1=处方药; 2=非药品; 3=中饮药片")
    private Integer prescriptionType;

    /**
     * A BigDecimal, so the quantity may be fractional; it stays null until set.
     */
    @ApiModelProperty(value = "商品购买数量")
    private BigDecimal num;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
