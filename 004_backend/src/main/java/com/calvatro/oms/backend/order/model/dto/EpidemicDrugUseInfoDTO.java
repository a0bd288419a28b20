/*
 * Carries one epidemic-drug purchase registration tied to an order: the buyer's identity, contact,
 * address, temperature, symptom and travel answers, plus the record time and source system. It is
 * a mutable bean. Bean Validation checks the String lengths and Swagger annotations describe each
 * field. The row field and the entity and id interfaces let the same object be keyed by a Long id
 * and tracked as a numbered sheet row. No method derives or checks anything; each accessor reads
 * or writes one field.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
* 订单疫情药品购买信息
*/
@ApiModel("epidemic_drug_use_infoDTO")
public class EpidemicDrugUseInfoDTO implements IEntity, IBaseId<Long>,ISheetRow {
	
	/**
	 * The Long id behind getId and setId, the IBaseId<Long> accessors; it stays null until set.
	 */
	@ApiModelProperty
    private Long id;
	

	@NotNull
	@Size(min = 1,max = 20,message = "格式：150905xxxxxxxx2657纯数字6位日期+8位数字+1校验位+3位用户id输入不正确")
	@ApiModelProperty(value = "格式：150905xxxxxxxx2657纯数字6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
	private String orderCode;
	
	@Size(min = 0,max = 50,message = "外部系统订单编号输入不正确")
	@ApiModelProperty(value = "外部系统订单编号", notes = "最大长度：50")
	private String outOrderCode;
	
	@Size(min = 0,max = 50,message = "真实姓名输入不正确")
	@ApiModelProperty(value = "真实姓名", notes = "最大长度：100")
	private String userName;
	
	@Size(min = 0,max = 20,message = "身份证号码输入不正确")
	@ApiModelProperty(value = "身份证号码", notes = "最大长度：20")
	private String userCertNo;
	
	@Size(min = 0,max = 18,message = "手机号输入不正确")
	@ApiModelProperty(value = "手机号", notes = "最大长度：18")
	private String mobile;
	
	@Size(min = 0,max = 1000,message = "常住地址输入不正确")
	@ApiModelProperty(value = "常住地址", notes = "最大长度：1000")
	private String address;
	
	/**
	 * No constraint applies to the temperature, symptom, travel-flag and record-time fields, so
	 * any value, including null, passes validation.
	 */
	@ApiModelProperty(value = "今日体温", notes = "最大长度：2")
	private BigDecimal bodyTemperature;
	
	@ApiModelProperty(value = "异常症状(0.无1.发热2.咳嗽3.胸闷)", notes = "最大长度：10")
	private String abnormalSymptoms;
	
	@ApiModelProperty(value = "14天内有境外、高危地区旅居史（0.否1.是）", notes = "最大长度：1")
	private Integer highRiskAreaTrave;
	
	@ApiModelProperty(value = "登记时间", notes = "最大长度：26")
	private Date recordTime;
	
	@Size(min = 0,max = 50,message = "订单来源系统输入不正确")
	@ApiModelProperty(value = "订单来源系统", notes = "最大长度：50")
	private String sysSource;
	
	/**
	 * Primitive row index that is 0 when never set; it carries no Swagger or validation
	 * annotation.
	 */
	private int row;

	public void setId(Long value) {
		this.id = value;
	}
	
	public Long getId() {
		return this.id;
	}
	public void setOrderCode(String value) {
		this.orderCode = value;
	}
	
	public String getOrderCode() {
		return this.orderCode;
	}
	public void setOutOrderCode(String value) {
		this.outOrderCode = value;
	}
	
	public String getOutOrderCode() {
		return this.outOrderCode;
	}
	public void setUserName(String value) {
		this.userName = value;
	}
	
	public String getUserName() {
		return this.userName;
	}
	public void setUserCertNo(String value) {
		this.userCertNo = value;
	}
	
	public String getUserCertNo() {
		return this.userCertNo;
	}
	public void setMobile(String value) {
		this.mobile = value;
	}
	
	public String getMobile() {
		return this.mobile;
	}
	public void setAddress(String value) {
		this.address = value;
	}
	
	public String getAddress() {
		return this.address;
	}
	public void setBodyTemperature(BigDecimal value) {
		this.bodyTemperature = value;
	}
	
	public BigDecimal getBodyTemperature() {
		return this.bodyTemperature;
	}
	public String getAbnormalSymptoms() {
		return abnormalSymptoms;
	}

	public void setAbnormalSymptoms(String abnormalSymptoms) {
		this.abnormalSymptoms = abnormalSymptoms;
	}

	public void setHighRiskAreaTrave(Integer value) {
		this.highRiskAreaTrave = value;
	}
	
	public Integer getHighRiskAreaTrave() {
		return this.highRiskAreaTrave;
	}
	public void setRecordTime(Date value) {
		this.recordTime = value;
	}
	
	public Date getRecordTime() {
		return this.recordTime;
	}
	public void setSysSource(String value) {
		this.sysSource = value;
	}
	
	public String getSysSource() {
		return this.sysSource;
	}

	public int getRow() {
		return row;
	}
	public void setRow(int row) { this.row = row;}
}
