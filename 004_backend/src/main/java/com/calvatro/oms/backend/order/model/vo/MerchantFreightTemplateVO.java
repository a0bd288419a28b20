/*
 * Carries one link between a merchant and a freight template between layers: a template type code,
 * the owning merchant and template ids, the merchant that added the row, an availability flag, a
 * version counter and client audit strings. Every field is a nullable wrapper set and read through
 * plain accessors, with no checks, defaults or derived values, so any rule stated in the field
 * docs must be kept by the callers.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("商家运费模板 (目前主要是平台给配置)VO")
public class MerchantFreightTemplateVO extends BaseVO {

	/**
	 * 模板类型 {0: 基本模板类型; 1:O+O模板类型; }
	 */
	@ApiModelProperty("模板类型 {0: 基本模板类型; 1:O+O模板类型; }")
	private Integer templateType;

	/**
	 * 商家id
	 */
	@ApiModelProperty("商家id")
	private Long merchantId;

	/**
	 * 运费模板
	 */
	@ApiModelProperty("运费模板")
	private Long freightTemplateId;


	/**
	 * Kept apart from merchantId, so the merchant that added the row need not be the merchant the
	 * template applies to.
	 */
	@ApiModelProperty("添加此数据的商家")
	private Long createMerchantId;

	/**
	 * 是否可用:默认0否;1是
	 */
	@ApiModelProperty("是否可用:默认0否;1是")
	private Integer isAvailable;

	/**
	 * 版本号:默认0,每次更新+1
	 */
	@ApiModelProperty("版本号:默认0,每次更新+1")
	private Integer versionNo;

	/**
	 * 创建人MAC地址
	 */
	@ApiModelProperty("创建人MAC地址")
	private String createUsermac;

	/**
	 * 最后修改人MAC
	 */
	@ApiModelProperty("最后修改人MAC")
	private String updateUsermac;

	/**
	 * 客户端程序的版本号
	 */
	@ApiModelProperty("客户端程序的版本号")
	private String clientVersionno;

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	public Integer getTemplateType() {
		return this.templateType;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public void setFreightTemplateId(Long freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public Long getFreightTemplateId() {
		return this.freightTemplateId;
	}

	public void setCreateMerchantId(Long createMerchantId) {
		this.createMerchantId = createMerchantId;
	}

	public Long getCreateMerchantId() {
		return this.createMerchantId;
	}

	/**
	 * Stores whatever Integer is passed, including null or values other than 0 and 1; nothing here
	 * applies the documented default of 0.
	 */
	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsAvailable() {
		return this.isAvailable;
	}

	/**
	 * Does not increment anything; the +1 per update described on the field has to be done by the
	 * caller before setting it.
	 */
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
}
