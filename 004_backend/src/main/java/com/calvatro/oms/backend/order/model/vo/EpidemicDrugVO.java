/*
 * Holds one person's health registration: name, identity number, phone and address text, a
 * temperature reading, coded symptom and travel answers, and a registration time. Every field is
 * exposed through a plain getter and setter. The `@Size` limits on the four string fields take
 * effect only when a caller runs Bean Validation on the object. The numeric and list fields carry
 * no constraints.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.Size;

public class EpidemicDrugVO implements Serializable {

	@Size(min = 0, max = 50, message = "真实姓名输入不正确")
	@ApiModelProperty(value = "真实姓名", notes = "最大长度：100")
	private String userName;

	@Size(min = 0, max = 20, message = "身份证号码输入不正确")
	@ApiModelProperty(value = "身份证号码", notes = "最大长度：20")
	private String userCertNo;

	@Size(min = 0, max = 18, message = "手机号输入不正确")
	@ApiModelProperty(value = "手机号", notes = "最大长度：18")
	private String mobile;

	@Size(min = 0, max = 1000, message = "常住地址输入不正确")
	@ApiModelProperty(value = "常住地址", notes = "最大长度：1000")
	private String address;

	@ApiModelProperty(value = "今日体温", notes = "最大长度：2")
	private Double bodyTemperature;

	/**
	 * Symptoms are a list so that several codes can be recorded together, for example [1, 2] for
	 * fever and cough per the description. No constraint limits the codes to 0–3.
	 */
	@ApiModelProperty(value = "异常症状(0.无1.发热2.咳嗽3.胸闷)", notes = "最大长度：10")
	private List<Integer> abnormalSymptoms;

	/**
	 * The travel answer is coded as 0 or 1 per the description. Being a wrapper type, it can also
	 * stay null.
	 */
	@ApiModelProperty(value = "14天内有境外、高危地区旅居史（0.否1.是）", notes = "最大长度：1")
	private Integer highRiskAreaTrave;

	@ApiModelProperty(value = "登记时间", notes = "最大长度：26")
	private Long recordTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCertNo() {
		return userCertNo;
	}

	public void setUserCertNo(String userCertNo) {
		this.userCertNo = userCertNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getBodyTemperature() {
		return bodyTemperature;
	}

	public void setBodyTemperature(Double bodyTemperature) {
		this.bodyTemperature = bodyTemperature;
	}

	public List<Integer> getAbnormalSymptoms() {
		return abnormalSymptoms;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through the
	 * getter.
	 */
	public void setAbnormalSymptoms(List<Integer> abnormalSymptoms) {
		this.abnormalSymptoms = abnormalSymptoms;
	}

	public Integer getHighRiskAreaTrave() {
		return highRiskAreaTrave;
	}

	public void setHighRiskAreaTrave(Integer highRiskAreaTrave) {
		this.highRiskAreaTrave = highRiskAreaTrave;
	}

	public Long getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Long recordTime) {
		this.recordTime = recordTime;
	}

}
