/*
 * Summarises one after-sale return order for list or progress display: identifiers, status and
 * type codes, requested and actual refund amounts, store, requester, products, countdown and two
 * sets of rating fields. Values are set and read through plain accessors. Only getTypeStr and
 * getReturnStatusStr compute anything, turning their codes into order-dictionary names on each
 * read. Jackson serialises the object through its getters, and the annotations document it for
 * Swagger.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Unlike SoReturnOrderDetailVO, this class takes its status label from the SO_RETURN_STATUS
 * dictionary, and it formats applyTime without a fixed timezone.
 */
@ApiModel("SoReturnOrderScheduleVO")
public class SoReturnOrderScheduleVO implements IEntity {



	@ApiModelProperty("售后单id")
	private Long id;
	
	/**售后单编号*/
	@ApiModelProperty("售后单编号")
	private String returnCode;
	
	/**订单编号*/
	@ApiModelProperty(value ="订单编号",notes = "最大长度：20")
	@NotNull
	@Size(min = 1, max = 20)
	private String orderCode;
	
	@ApiModelProperty("退货状态")
	private Integer returnStatus;
	
	/**实际退款金额*/
	@ApiModelProperty("实际退款金额")
	private BigDecimal actualReturnAmount;
	/**退款金额*/
	@ApiModelProperty("退款金额")
	private BigDecimal applyReturnAmount;

	/**售后类型*/
	@ApiModelProperty("售后类型")
	private Integer type;

	/**发起时间*/
	@ApiModelProperty(value = "发起时间",example="2018-01-01 00:00:00")
	private Date applyTime;

	/**申请操作人Id */
	@ApiModelProperty("申请操作人Id")
	private Long operatorId;

	/**下单用户账号*/
	@ApiModelProperty("下单用户账号")
	private String userName;

	/**售后商品列表*/
	@ApiModelProperty("售后商品列表")
	private List<SoReturnProductVO> returnProduct;

	/**店铺id*/
	@ApiModelProperty("店铺id")
	private Long storeId;
	
	/**店铺*/
	@ApiModelProperty("店铺")
	private String storeName;

	@ApiModelProperty("操作按钮")
	private OperationsVO operations;

	private String sysSource;
	//倒计时类型
	private Integer countDownType;
	//倒计时
	@ApiModelProperty("倒计时")
	private Long countDownSeconds;

	/**
	 * returnSale with evaluate, and comment with star (770, 773), are two independent pairs of
	 * rating fields. Each pair is filled through its own setters, and nothing copies one pair into
	 * the other.
	 */
	@ApiModelProperty("售后评价")
	private String returnSale;

	@ApiModelProperty("星级")
	private Integer evaluate;

	@ApiModelProperty("APP端需要的售后评价")
	private String comment;

	@ApiModelProperty("app端需要的星级")
	private Integer star;

	@ApiModelProperty(value = "运费",notes = "最大长度：18")
	private BigDecimal freight;

	private String orderFlag;

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getStar() {
		return star;
	}

	public void setStar(Integer star) {
		this.star = star;
	}

	public String getReturnSale() {
		return returnSale;
	}

	public void setReturnSale(String returnSale) {
		this.returnSale = returnSale;
	}

	public Integer getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(Integer evaluate) {
		this.evaluate = evaluate;
	}

	public BigDecimal getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	public Integer getCountDownType() {
		return countDownType;
	}

	public void setCountDownType(Integer countDownType) {
		this.countDownType = countDownType;
	}

	public Long getCountDownSeconds() {
		return countDownSeconds;
	}

	public void setCountDownSeconds(Long countDownSeconds) {
		this.countDownSeconds = countDownSeconds;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public OperationsVO getOperations() {
		return operations;
	}

	public void setOperations(OperationsVO operations) {
		this.operations = operations;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getType() {
		return type;
	}
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getReturnStatus() {
		return returnStatus;
	}
	
	public void setReturnStatus(Integer returnStatus) {
		this.returnStatus = returnStatus;
	}
	
	public BigDecimal getActualReturnAmount() {
		return actualReturnAmount;
	}

	public void setActualReturnAmount(BigDecimal actualReturnAmount) {
		this.actualReturnAmount = actualReturnAmount;
	}

	/**发起时间*/
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
	public Date getApplyTime() {
		// The pattern names no timezone, so Jackson uses the mapper's default zone, which is UTC
		// unless configured otherwise. The detail view pins GMT+8, so the same instant can print
		// eight hours apart in the two views, for example 00:30:00 here against 08:30:00 there.
		return applyTime;
	}
	
	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}
	
	/**
	 * Uses the same RETURN_TYPE dictionary lookup as the detail view, so both views give one type
	 * code the same name. A null type yields null.
	 */
	public String getTypeStr() {
		if (type != null) {
			return OrderDictUtils.getCodeName("RETURN_TYPE",type);
		}
		return null;
	}

	/**
	 * Reads the SO_RETURN_STATUS dictionary on each call and returns null when returnStatus is
	 * null. Jackson emits the result as a returnStatusStr property that no field backs.
	 */
	public String getReturnStatusStr() {
		if (returnStatus != null) {
			return OrderDictUtils.getCodeName("SO_RETURN_STATUS",returnStatus);
		}
		return null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<SoReturnProductVO> getReturnProduct() {
		return returnProduct;
	}

	public void setReturnProduct(List<SoReturnProductVO> returnProduct) {
		this.returnProduct = returnProduct;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}


}
