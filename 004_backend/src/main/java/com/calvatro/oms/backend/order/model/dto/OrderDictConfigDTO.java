/*
 * Holds one order configuration entry as mutable properties: id, class code and name, reason type
 * code and name, order type and channel mode, all held as strings except the Long id. Three string
 * lists sit beside the single-value orderType, channelMode and typeCode fields, and nothing in the
 * class links a single value to its list, so callers must fill each one themselves. Every accessor
 * just reads or writes its field.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class OrderDictConfigDTO implements Serializable {
	/**
	 * Java serialization compares this value on read, so changing it makes bytes written by the
	 * previous form of the class fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 68332472776829999L;

	/**
	 * Codes such as classCode and typeCode are Strings, so a check for the after-sale class must
	 * compare with "1" through equals, not with the number 1.
	 */
	@ApiModelProperty("订单配置主表dict_bu_config主键id")
	private Long id;

	/**
	 * 订单配置主表dict_bu_config类别编码:1:售后单，2：取消订单
	 */
	@ApiModelProperty("订单配置主表dict_bu_config类别编码:1:售后单，2：取消订单")
	private String classCode;

	/**
	 * 订单配置主表dict_bu_config类别编码:售后单，取消订单与classCode对应
	 */
	@ApiModelProperty("订单配置主表dict_bu_config类别编码:售后单，取消订单与classCode对应")
	private String className;

	/**
	 * 订单配置主表dict_bu_config原因类型编码：1：申请售后原因-仅退款未发货，2：申请售后原因-仅退款已发货（已收到货），3：申请售后原因-退货退款等对照信息，4：申请售后原因-仅退款已发货（未收到货）等
	 */
	@ApiModelProperty("订单配置主表dict_bu_config原因类型编码：1：申请售后原因-仅退款未发货，2：申请售后原因-仅退款已发货（已收到货），3：申请售后原因-退货退款等对照信息，4：申请售后原因-仅退款已发货（未收到货）等，详细信息见：https://docs.example/pages/viewpage.action?pageId=91428335")
	private String typeCode;

	/**
	 * 订单配置主表dict_bu_config原因类型名称
	 */
	@ApiModelProperty("订单配置主表dict_bu_config原因类型名称，详细信息见：https://docs.example/pages/viewpage.action?pageId=91428335")
	private String typeName;

	/**
	 * 订单配置订单类型关系表dict_bu_order_type_rel订单类型:1:实物-仓库自发-需物流，2：实物-直接发货-无需物流，：实物-无仓自发-需物流，4：服务订单，5：问诊订单，6：(三方)实物-仓库自发-需物流，7：(三方)实物-无仓自发-需物流，
	 */
	@ApiModelProperty("订单配置订单类型关系表dict_bu_order_type_rel订单类型:1:实物-仓库自发-需物流，2：实物-直接发货-无需物流，：实物-无仓自发-需物流，4：服务订单，5：问诊订单，6：(三方)实物-仓库自发-需物流，7：(三方)实物-无仓自发-需物流")
	private String orderType;

	/**
	 * 订单配置主表dict_bu_config渠道模式：B2C 、O+O、B2C,O+O,可多选,英文逗号分隔
	 */
	@ApiModelProperty("订单配置主表dict_bu_config渠道模式：B2C 、O+O、B2C,O+O,可多选,英文逗号分隔")
	private String channelMode;

	/**
	 * The three lists carry no Swagger description and no validation; their setters keep the
	 * caller's list instance, so later changes to that list show through this DTO.
	 */
	private List<String> orderTypeList;
	private List<String> channelModeList;
	private List<String> typeCodeList;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getChannelMode() {
		return channelMode;
	}

	public void setChannelMode(String channelMode) {
		this.channelMode = channelMode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}


	/**
	 * Returns the stored instance itself, or null when it was never set; mutating the returned
	 * list changes this DTO.
	 */
	public List<String> getOrderTypeList() {
		return orderTypeList;
	}

	public void setOrderTypeList(List<String> orderTypeList) {
		this.orderTypeList = orderTypeList;
	}

	public List<String> getChannelModeList() {
		return channelModeList;
	}

	public void setChannelModeList(List<String> channelModeList) {
		this.channelModeList = channelModeList;
	}

	public List<String> getTypeCodeList() {
		return typeCodeList;
	}

	public void setTypeCodeList(List<String> typeCodeList) {
		this.typeCodeList = typeCodeList;
	}
}
