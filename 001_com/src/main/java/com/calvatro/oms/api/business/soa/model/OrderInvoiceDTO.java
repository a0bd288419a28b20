/*
 * Carries one order's invoice request: the order code, the invoice type and form, a contact phone
 * and email, and the title data. The title is either a company name with its organization code, or
 * a personal title. invoiceType, invoiceMode and invoiceTitleType are Integer codes whose values
 * appear only in their descriptions, so nothing in the class rejects an unknown code or a null.
 * orderCode and invoiceTitleContent are marked required in the annotations, but the bean does not
 * enforce this. enterpriseName and mechanismCode go with title type 1, company.
 */
package com.calvatro.oms.api.business.soa.model;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;

/**
 * Invoice request for one order. Its annotations come from com.calvatro.soa, not swagger, unlike
 * some of its sibling models.
 */
@ApiModel(desc="OrderInvoiceDTO")
public class OrderInvoiceDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 订单编号
	 */
	@ApiModelProperty(desc="订单编号",required = true)
	private String orderCode;
	/**
	 * 发票类型：1：普通发票 ；2 ：增值税发票
	 */
	@ApiModelProperty(desc="发票类型：1：普通发票 ；2 ：增值税发票")
	private Integer invoiceType;
	/**
	 * 发票种类：1:电子发票;2:纸质发票
	 */
	@ApiModelProperty(desc="发票种类：1:电子发票;2:纸质发票")
	private Integer invoiceMode;
	/**
	 * 手机号
	 */
	@ApiModelProperty(desc="手机号")
	private String phone;
	/**
	 * 邮箱
	 */
	@ApiModelProperty(desc="邮箱")
	private String email;
	/**
	 * 发票抬头类型 1-公司，2-个人
	 */
	@ApiModelProperty(desc="发票抬头类型：1：公司；2：个人")
	private Integer invoiceTitleType;
	/**
	 * 企业名称
	 */
	@ApiModelProperty(desc="企业名称")
	private String enterpriseName;
	/**
	 * 组织机构代码证号
	 */
	@ApiModelProperty(desc="组织机构代码证号")
	private String mechanismCode;

	/**
	 * 个人抬头
	 */
	@ApiModelProperty(desc="个人抬头",required = true)
	private String invoiceTitleContent;

	/**
	 * The annotation marks this required, but the bean returns null here if it was never set.
	 */
	public String getInvoiceTitleContent() {
		return invoiceTitleContent;
	}

	public void setInvoiceTitleContent(String invoiceTitleContent) {
		this.invoiceTitleContent = invoiceTitleContent;
	}

	/**
	 * Code 1 selects a company title and 2 a personal one; any other Integer is stored unchanged.
	 */
	public Integer getInvoiceTitleType() {
		return invoiceTitleType;
	}

	public void setInvoiceTitleType(Integer invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getMechanismCode() {
		return mechanismCode;
	}

	public void setMechanismCode(String mechanismCode) {
		this.mechanismCode = mechanismCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}

	public Integer getInvoiceMode() {
		return invoiceMode;
	}

	public void setInvoiceMode(Integer invoiceMode) {
		this.invoiceMode = invoiceMode;
	}
	
}
