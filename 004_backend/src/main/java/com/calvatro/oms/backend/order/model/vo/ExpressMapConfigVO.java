/*
 * Maps an express company from an outside source, by id and name, to a local delivery company, by
 * id and name. Alongside the pair it holds an availability flag, a version number, the creator's
 * and last editor's MAC, the client version and the source system. Every member is a plain field
 * accessor with no checks or derived values.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value="VO")
public class ExpressMapConfigVO extends BaseVO{

	/**
	 * Kept as a String, so the ordinary type is the text "0", not the number 0.
	 */
	@ApiModelProperty(value="公司类别 0普通")
	private String deliveryType;
	@ApiModelProperty(value="快递公司id")
	private String expressCompanyId;
	@ApiModelProperty(value="快递公司名称")
	private String expressCompanyName;
	@ApiModelProperty(value="本地快递公司id")
	private String deliveryCompanyId;
	/**
	 * Name that pairs with deliveryCompanyId on the local side of the mapping.
	 */
	@ApiModelProperty(value="快递公司id")
	private String deliveryCompanyName;
	/**
	 * Uses 0 for no and 1 for yes. As an Integer it can also be null, and nothing here applies the
	 * stated default of 0.
	 */
	@ApiModelProperty(value="是否可用:默认0否;1是")
	private Integer isAvailable;
	/**
	 * The increment on each update described here is not done by this object; it only carries the
	 * number it is given.
	 */
	@ApiModelProperty(value="版本号:默认0,每次更新+1")
	private Integer versionNo;
	@ApiModelProperty(value="创建人MAC地址")
	private String createUsermac;
	@ApiModelProperty(value="最后修改人MAC")
	private String updateUsermac;
	@ApiModelProperty(value="客户端程序的版本号")
	private String clientVersionno;
	@ApiModelProperty(value="来源系统")
	private String sourceSystem;

	public void setDeliveryType(String deliveryType){
		this.deliveryType = deliveryType;
	}
	public String getDeliveryType(){
		return this.deliveryType;
	}
	public void setExpressCompanyId(String expressCompanyId){
		this.expressCompanyId = expressCompanyId;
	}
	public String getExpressCompanyId(){
		return this.expressCompanyId;
	}
	public void setExpressCompanyName(String expressCompanyName){
		this.expressCompanyName = expressCompanyName;
	}
	public String getExpressCompanyName(){
		return this.expressCompanyName;
	}
	public void setDeliveryCompanyId(String deliveryCompanyId){
		this.deliveryCompanyId = deliveryCompanyId;
	}
	public String getDeliveryCompanyId(){
		return this.deliveryCompanyId;
	}
	public void setDeliveryCompanyName(String deliveryCompanyName){
		this.deliveryCompanyName = deliveryCompanyName;
	}
	public String getDeliveryCompanyName(){
		return this.deliveryCompanyName;
	}
	public void setIsAvailable(Integer isAvailable){
		this.isAvailable = isAvailable;
	}
	public Integer getIsAvailable(){
		return this.isAvailable;
	}
	public void setVersionNo(Integer versionNo){
		this.versionNo = versionNo;
	}
	public Integer getVersionNo(){
		return this.versionNo;
	}
	public void setCreateUsermac(String createUsermac){
		this.createUsermac = createUsermac;
	}
	public String getCreateUsermac(){
		return this.createUsermac;
	}
	public void setUpdateUsermac(String updateUsermac){
		this.updateUsermac = updateUsermac;
	}
	public String getUpdateUsermac(){
		return this.updateUsermac;
	}
	public void setClientVersionno(String clientVersionno){
		this.clientVersionno = clientVersionno;
	}
	public String getClientVersionno(){
		return this.clientVersionno;
	}
	public void setSourceSystem(String sourceSystem){
		this.sourceSystem = sourceSystem;
	}
	public String getSourceSystem(){
		return this.sourceSystem;
	}
}
