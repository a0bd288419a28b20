/*
 * Mutable bean, extending BaseVO, describing a freight template from an outside channel. It holds
 * the channel code, the template's code and name, default and availability flags, and two version
 * values.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * ThirdFreightTemplate 视图对象
 */
public class ThirdFreightTemplateVO extends BaseVO {

    private String channelCode;

    private String thirdFreightTemplateCode;

    private String thirdFreightTemplateName;

    /**
     * isDft and isAvailable are Integer flags, not booleans, so null is possible; callers must
     * null-check before unboxing or comparing with a primitive.
     */
    private Integer isDft;

    private Integer isAvailable;

    /**
     * versionNo is an Integer while clientVersionno is a String. They are separate values, and
     * comparing them needs an explicit conversion.
     */
    private Integer versionNo;

    private String clientVersionno;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getThirdFreightTemplateCode() {
        return thirdFreightTemplateCode;
    }

    public void setThirdFreightTemplateCode(String thirdFreightTemplateCode) {
        this.thirdFreightTemplateCode = thirdFreightTemplateCode;
    }

    public String getThirdFreightTemplateName() {
        return thirdFreightTemplateName;
    }

    public void setThirdFreightTemplateName(String thirdFreightTemplateName) {
        this.thirdFreightTemplateName = thirdFreightTemplateName;
    }

    public Integer getIsDft() {
        return isDft;
    }

    public void setIsDft(Integer isDft) {
        this.isDft = isDft;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }
}
