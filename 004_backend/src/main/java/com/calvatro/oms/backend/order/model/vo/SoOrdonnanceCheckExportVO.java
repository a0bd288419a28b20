/*
 * Holds one prescription review row for export. It carries the order code, the review type, and
 * for each of the two reviewer roles (customer service and pharmacist) a status, review time,
 * content, reviewer name, id, IP value and modification time. Every field is a private property
 * with a plain setter and getter, with no checks and no derived values, so unset fields read as
 * null. The annotations document the status codes, but the class does not restrict values to them.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("处方单审核ExportVO")
public class SoOrdonnanceCheckExportVO extends BaseVO {

    @ApiModelProperty(value = "订单号")
	private String orderCode;	
    /**
     * Both roles' fields exist on every instance whatever this value is. Any choice of which set
     * to fill or read belongs to callers, and unused fields simply stay null.
     */
    @ApiModelProperty(value = "审核单类型1：客服审核2：药师审核")
	private Integer checkType;	
    /**
     * An Integer, so null is possible, and values outside the documented codes are not rejected.
     * The same holds for pharmacistCheck.
     */
    @ApiModelProperty(value = "客服审核单状态1：待审核2：审核通过3：审核不通过")
	private Integer customerserviceCheck;	
    @ApiModelProperty(value = "药师审核单状态1：待审核2：审核通过3：审核不通过")
	private Integer pharmacistCheck;	
    /**
     * Separate from customerserviceCheckupdatetime. Nothing here keeps the first review time
     * before a later modification time, and the pharmacist pair works the same way.
     */
    @ApiModelProperty(value = "客服审核时间")
	private Date customerserviceChecktime;	
    @ApiModelProperty(value = "药师审核时间")
	private Date pharmacistChecktime;	
    @ApiModelProperty(value = "客服审核内容")
	private String customerserviceChecktitle;	
    @ApiModelProperty(value = "药师审核内容")
	private String pharmacistChecktitle;	
    @ApiModelProperty(value = "客服")
	private String customerservice;	
    /**
     * Kept independently of the customerservice name. No lookup ties the id to the name, so both
     * must be set to match.
     */
    @ApiModelProperty(value = "客服id")
	private Long customerserviceId;	
    @ApiModelProperty(value = "客服ip")
	private String customerserviceIp;	
    @ApiModelProperty(value = "药师")
	private String pharmacist;	
    /**
     * Like the customer service id, it is not linked to the pharmacist name field; each is set on
     * its own.
     */
    @ApiModelProperty(value = "药师id")
	private Long pharmacistId;	
    @ApiModelProperty(value = "药师ip")
	private Long pharmacistIp;	
    @ApiModelProperty(value = "药师修改审核时间")
	private Date pharmacistCheckupdatetime;	
    @ApiModelProperty(value = "客服修改审核时间")
	private Date customerserviceCheckupdatetime;

	public void setOrderCode(String orderCode){
	this.orderCode = orderCode;
	}
	public String getOrderCode(){
	return this.orderCode;
	}
	public void setCheckType(Integer checkType){
	this.checkType = checkType;
	}
	public Integer getCheckType(){
	return this.checkType;
	}
	public void setCustomerserviceCheck(Integer customerserviceCheck){
	this.customerserviceCheck = customerserviceCheck;
	}
	public Integer getCustomerserviceCheck(){
	return this.customerserviceCheck;
	}
	public void setPharmacistCheck(Integer pharmacistCheck){
	this.pharmacistCheck = pharmacistCheck;
	}
	public Integer getPharmacistCheck(){
	return this.pharmacistCheck;
	}
	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that object show
	 * through the getter. Every Date setter in this class behaves this way.
	 */
	public void setCustomerserviceChecktime(Date customerserviceChecktime){
	this.customerserviceChecktime = customerserviceChecktime;
	}
	public Date getCustomerserviceChecktime(){
	return this.customerserviceChecktime;
	}
	public void setPharmacistChecktime(Date pharmacistChecktime){
	this.pharmacistChecktime = pharmacistChecktime;
	}
	public Date getPharmacistChecktime(){
	return this.pharmacistChecktime;
	}
	public void setCustomerserviceChecktitle(String customerserviceChecktitle){
	this.customerserviceChecktitle = customerserviceChecktitle;
	}
	public String getCustomerserviceChecktitle(){
	return this.customerserviceChecktitle;
	}
	public void setPharmacistChecktitle(String pharmacistChecktitle){
	this.pharmacistChecktitle = pharmacistChecktitle;
	}
	public String getPharmacistChecktitle(){
	return this.pharmacistChecktitle;
	}
	public void setCustomerservice(String customerservice){
	this.customerservice = customerservice;
	}
	public String getCustomerservice(){
	return this.customerservice;
	}
	public void setCustomerserviceId(Long customerserviceId){
	this.customerserviceId = customerserviceId;
	}
	public Long getCustomerserviceId(){
	return this.customerserviceId;
	}
	public void setCustomerserviceIp(String customerserviceIp){
	this.customerserviceIp = customerserviceIp;
	}
	public String getCustomerserviceIp(){
	return this.customerserviceIp;
	}
	public void setPharmacist(String pharmacist){
	this.pharmacist = pharmacist;
	}
	public String getPharmacist(){
	return this.pharmacist;
	}
	public void setPharmacistId(Long pharmacistId){
	this.pharmacistId = pharmacistId;
	}
	public Long getPharmacistId(){
	return this.pharmacistId;
	}
	public void setPharmacistIp(Long pharmacistIp){
	this.pharmacistIp = pharmacistIp;
	}
	public Long getPharmacistIp(){
	return this.pharmacistIp;
	}
	public void setPharmacistCheckupdatetime(Date pharmacistCheckupdatetime){
	this.pharmacistCheckupdatetime = pharmacistCheckupdatetime;
	}
	public Date getPharmacistCheckupdatetime(){
	return this.pharmacistCheckupdatetime;
	}
	public void setCustomerserviceCheckupdatetime(Date customerserviceCheckupdatetime){
	this.customerserviceCheckupdatetime = customerserviceCheckupdatetime;
	}
	public Date getCustomerserviceCheckupdatetime(){
	return this.customerserviceCheckupdatetime;
	}
}
