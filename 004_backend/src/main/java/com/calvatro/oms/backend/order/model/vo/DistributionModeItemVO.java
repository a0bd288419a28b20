/*
 * Describes one delivery method record on top of BaseVO: a code and display text, an Integer
 * availability flag, a version number, and client and audit strings. Except for getIsAvailableStr,
 * which turns the availability flag into a display name through OrderDictUtils, the members only
 * store and return values.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("配送方式表VO")
public class DistributionModeItemVO extends BaseVO implements Serializable {
    @ApiModelProperty("配送方式code")
    private String shippingCode;
    @ApiModelProperty("配送方式")
    private String distributionMode;
    /**
     * Kept as an Integer so that null, meaning never set, stays distinct from 0; getIsAvailableStr
     * depends on that difference.
     */
    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;
    @ApiModelProperty("创建人MAC地址")
    private String createUsermac;
    @ApiModelProperty("最后修改人MAC")
    private String updateUsermac;
    @ApiModelProperty("客户端程序的版本号")
    private String clientVersionno;
    @ApiModelProperty("语言")
    private String language;

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getShippingCode() {
        return this.shippingCode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionMode() {
        return this.distributionMode;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return this.versionNo;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return this.createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return this.updateUsermac;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return this.clientVersionno;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Looks up the display name for the flag in the dictionary under the key IS_AVLIABLE, and
     * returns null without calling the lookup when the flag is null. Because it is named like a
     * getter, bean-based tools see it as an isAvailableStr property, even though no field backs
     * it.
     */
    public String getIsAvailableStr() {
        if (isAvailable!=null){
            return OrderDictUtils.getCodeName("IS_AVLIABLE",isAvailable);
        }
        return null;
    }

}
