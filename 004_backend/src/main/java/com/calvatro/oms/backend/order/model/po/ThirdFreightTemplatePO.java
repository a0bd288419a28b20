/*
 * Holds a freight template from a third-party channel as a persistence record: the channel code,
 * the template's code and name, default, availability and deletion flags, and two version values,
 * one Integer and one String. It adds Serializable on top of its base class. Except for one
 * overridden getter, every member is a plain field accessor.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * @Description:第三方运费模板
 */
public class ThirdFreightTemplatePO extends BasePO implements IEntity, Serializable {

    private String channelCode;
    private String thirdFreightTemplateCode;
    private String thirdFreightTemplateName;
    /**
     * The three is-flags are Integer rather than boolean, so each stays null until set, and the
     * class attaches no meaning to particular values.
     */
    private Integer isDft;
    private Integer isAvailable;
    private Integer isDeleted;
    /**
     * versionNo and clientVersionno are independent of each other, and setting one never touches
     * the other.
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

    /**
     * Overrides a supertype getter, so reads made through the base type return this class's own
     * isDeleted field.
     */
    @Override
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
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
