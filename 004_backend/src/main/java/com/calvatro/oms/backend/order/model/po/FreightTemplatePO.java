/*
 * Holds the header of a merchant's freight template: its name, sale or after-sale type, count or
 * weight basis, fixed or tiered charging, channel mode, default and validity flags, a free-postage
 * threshold, a surcharge, the owning store and a third-party template id. It also carries
 * optimistic-lock, MAC and client version fields. Each accessor only stores or returns its field,
 * so no amounts are compared or applied here.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable without a serialVersionUID, so the ID is computed from the class
 * structure, and any field change makes earlier serialized forms unreadable.
 */
public class FreightTemplatePO extends BasePO implements IEntity, Serializable {
    /**
     * 商家
     */
    private Long merchantId;
    /**
     * 运费模板名称
     */
    private String name;
    /**
     * 0 销售运费模板 1 售后运费模板
     */
    private Integer templateType;
    /**
     * 0 件数类型 1重量类型
     */
    private Integer type;
    /**
     * 0 固定计费 1 阶梯计费
     */
    private Integer chargeWay;
    /**
     * 渠道模式
     */
    private String channelMode;
    /**
     * 是否是默认规则 0不是 1是
     */
    private Integer isDft;
    /**
     * 是否有效 1有效 0无效
     */
    private Integer isAvailable;
    /**
     * 乐观锁
     */
    private Integer versionNo;
    /**
     * 创建用户mac地址
     */
    private String createUsermac;
    /**
     * 更新用户mac地址
     */
    private String updateUsermac;
    /**
     * 客户端版本号
     */
    private String clientVersionno;
    /**
     * 满减金额，免运费的金额
     */
    private java.math.BigDecimal postageFree;
    /**
     * 加收金额
     */
    private java.math.BigDecimal upMoney;
    /**
     * 所属门店
     */
    private Long storeOrgInfoId;

    /**
     * 第三方的运费模板ID
     */
    private Long thirdFreightTemplateId;

    /**
     * The third-party template id is kept as a separate Long that may be null; no lookup is made
     * from it here.
     */
    public Long getThirdFreightTemplateId() {
        return thirdFreightTemplateId;
    }

    public void setThirdFreightTemplateId(Long thirdFreightTemplateId) {
        this.thirdFreightTemplateId = thirdFreightTemplateId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    /**
     * isDft is an Integer flag; nothing here keeps it at 1 on only one template per merchant.
     */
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

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    /**
     * The store id is a nullable Long stored as given.
     */
    public Long getStoreOrgInfoId() {
        return storeOrgInfoId;
    }

    public void setStoreOrgInfoId(Long storeOrgInfoId) {
        this.storeOrgInfoId = storeOrgInfoId;
    }

	/**
	 * The free-postage threshold is only stored; comparing an order amount against it, for example
	 * 99 against 100, is not done in this class.
	 */
	public BigDecimal getPostageFree() {
		return postageFree;
	}

	public void setPostageFree(BigDecimal postageFree) {
		this.postageFree = postageFree;
	}

	/**
	 * postageFree and upMoney are declared with the fully qualified java.math.BigDecimal, which is
	 * the same type the accessors use through the import.
	 */
	public BigDecimal getUpMoney() {
		return upMoney;
	}

	public void setUpMoney(BigDecimal upMoney) {
		this.upMoney = upMoney;
	}
	
	

}
