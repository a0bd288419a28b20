/*
 * Links a merchant to a freight template by id and keeps the template type, an availability flag
 * and client audit data (version number, creator and updater MAC, client version). It extends
 * BasePO for the shared persistence fields and is a plain holder: every accessor only stores or
 * returns its field, and no method checks or derives anything.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 商家拥有运费模板表
 */
public class MerchantFreightTemplatePO extends BasePO implements IEntity{

    /**
     * 模板类型（1拉链式 2枚举式)
     */
    private Integer templateType;

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 运费模板ID
     */
    private Long freightTemplateId;

    /**
     * 创建商家ID
     */
    private Long createMerchantId;

    /**
     * 是否可用，1可用，0不可用
     */
    private Integer isAvailable;

    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * 创建人MAC
     */
    private String createUsermac;

    /**
     * 更新人MAC
     */
    private String updateUsermac;

    /**
     * 客户端版本号
     */
    private String clientVersionno;

    /**
     * 模板类型（1拉链式 2枚举式)，设置
     * @param templateType
     */
    public void setTemplateType(Integer templateType) {
        // Any Integer is accepted, including null or values other than the two the field comment
        // lists, because nothing validates it here.
        this.templateType = templateType;
    }

    /**
     * 模板类型（1拉链式 2枚举式)，获取
     * @return
     */
    public Integer getTemplateType() {
        return templateType;
    }

    /**
     * 商家ID，设置
     * @param merchantId
     */
    public void setMerchantId(Long merchantId) {
        // merchantId and createMerchantId are independent fields, so setting one never changes the
        // other; a row can record a holding merchant that differs from the creating one.
        this.merchantId = merchantId;
    }

    /**
     * 商家ID ，获取
     * @return
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * 运费模板ID，设置
     * @param freightTemplateId
     */
    public void setFreightTemplateId(Long freightTemplateId) {
        // Only the template id is kept, not the template itself, so reading its rules needs a
        // separate lookup.
        this.freightTemplateId = freightTemplateId;
    }

    /**
     * 运费模板ID，获取
     * @return
     */
    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    /**
     * 创建商家ID，设置
     * @param createMerchantId
     */
    public void setCreateMerchantId(Long createMerchantId) {
        // Stored as given; nothing copies merchantId here when this is left null.
        this.createMerchantId = createMerchantId;
    }

    /**
     * 创建商家ID，获取
     * @return
     */
    public Long getCreateMerchantId() {
        return createMerchantId;
    }

    /**
     * 是否可用，1可用，0不可用，设置
     * @param isAvailable
     */
    public void setIsAvailable(Integer isAvailable) {
        // Kept as an Integer rather than a boolean, so null is a third possible state beside 1 and
        // 0.
        this.isAvailable = isAvailable;
    }

    /**
     * 是否可用，1可用，0不可用，获取
     * @return
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * 版本号，设置
     * @param versionNo
     */
    public void setVersionNo(Integer versionNo) {
        // The setter only assigns; nothing in this class increments the number on update.
        this.versionNo = versionNo;
    }

    /**
     * 版本号，获取
     * @return
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    /**
     * 创建人MAC，设置
     * @param createUsermac
     */
    public void setCreateUsermac(String createUsermac) {
        // Plain string, stored without any format check.
        this.createUsermac = createUsermac;
    }

    /**
     * 创建人MAC，获取
     * @return
     */
    public String getCreateUsermac() {
        return createUsermac;
    }

    /**
     * 更新人MAC，设置
     * @param updateUsermac
     */
    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    /**
     * 更新人MAC，获取
     * @return
     */
    public String getUpdateUsermac() {
        return updateUsermac;
    }

    /**
     * 客户端版本号，设置
     * @param clientVersionno
     */
    public void setClientVersionno(String clientVersionno) {
        // Unlike versionNo, this is a String, so the two version values are not comparable
        // numerically.
        this.clientVersionno = clientVersionno;
    }

    /**
     * 客户端版本号，获取
     * @return
     */
    public String getClientVersionno() {
        return clientVersionno;
    }

}
