/*
 * Serves two roles. It carries an after-sales return's filter values: return code, order codes,
 * status, third-party return code and third-party order codes. It also reports the refunded goods
 * amount and freight amount, which are never used as query conditions. applyTo copies each filter
 * that is set onto a query builder as an equality or IN condition, so a DTO with no filters set
 * adds no conditions.
 */
package com.calvatro.oms.api.business.soa.model;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@ApiModel(desc="OrderReturnDTO")
public class OrderReturnDTO implements Serializable{

	private static final long serialVersionUID = -8781195569920207675L;
	/**
	 * 售后单号
	 */
	@ApiModelProperty(desc="售后单号")
	private String returnCode;
	/**
	 * 订单编码
	 */
	@ApiModelProperty(desc="订单编码")
	private List<String> orderCode;
	/**
	 * 售后单状态
	 */
	@ApiModelProperty(desc="售后单状态")
	private Integer returnStatus;
	/**
	 * 订单商品金额部分，实际退款金额（非查询条件）
	 */
	@ApiModelProperty(desc="订单商品金额部分，实际退款金额（非查询条件）")
	private BigDecimal actualReturnAmount;
	/**
	 * 订单运费部分退款金额（非查询条件）
	 */
	@ApiModelProperty(desc="订单运费部分退款金额（非查询条件）")
	private BigDecimal freight;
	/**
	 * 三方售后单号
	 */
	@ApiModelProperty(desc="三方售后单号")
	private String outReturnCode;
	/**
	 * 三方订单编码集合
	 */
	@ApiModelProperty(desc="三方订单编码集合")
	private List<String> outOrderCodeList;


	/**
	 * Adds one condition per filter that is present and skips blank strings, a null status, and
	 * null or empty lists. For example, returnCode "R1", orderCode [A, B] and a null status give
	 * an eq on returnCode and an in on orderCode, and nothing for status. actualReturnAmount and
	 * freight are never read here.
	 */
	public void applyTo(AbstractQueryFilterParam<?> q) {
		// isNotBlank also skips a code made only of whitespace, so it adds no condition for it.
		if (StringUtils.isNotBlank(getReturnCode())) {
			q.eq("returnCode", getReturnCode());
		}
		// isNotEmpty treats null and an empty list alike, so an empty list adds no IN condition at
		// all rather than one that matches nothing.
		if (CollectionUtils.isNotEmpty(getOrderCode())) {
			q.in("orderCode", getOrderCode());
		}
		if (getReturnStatus() != null) {
			q.eq("returnStatus", getReturnStatus());
		}

		if (StringUtils.isNotBlank(getOutReturnCode())) {
			q.eq("outReturnCode", getOutReturnCode());
		}
		// The condition key is outOrderCode, not the field name outOrderCodeList.
		if (CollectionUtils.isNotEmpty(getOutOrderCodeList())) {
			q.in("outOrderCode", getOutOrderCodeList());
		}
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public List<String> getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(List<String> orderCode) {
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

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getOutReturnCode() {
		return outReturnCode;
	}

	public void setOutReturnCode(String outReturnCode) {
		this.outReturnCode = outReturnCode;
	}

	public List<String> getOutOrderCodeList() {
		return outOrderCodeList;
	}

	public void setOutOrderCodeList(List<String> outOrderCodeList) {
		this.outOrderCodeList = outOrderCodeList;
	}
}
