/*
 * Holds one order-split rule for transfer through the API: its priority, code, name, validity
 * window, remark, split dimension, enable flag and a list of condition objects. Nothing here
 * computes or checks anything. Each setter stores its argument as given and each getter returns
 * it, so nulls pass through unchanged. The Swagger @ApiModel and @ApiModelProperty annotations
 * only describe the fields for generated API documentation.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel("订单拆单规则表VO")
public class SoSplitRuleVO extends BaseVO implements Serializable {

    /**
     * 优先级
     */
	@ApiModelProperty("优先级")
    private Integer priority;
	@ApiModelProperty("")
    private String code;
    /**
     * 名称
     */
	@ApiModelProperty("名称")
    private String name;
    /**
     * 有效期开始
     */
	@ApiModelProperty("有效期开始")
    private Date startDate;
    /**
     * 有效期结束
     */
	@ApiModelProperty("有效期结束")
    private Date endDate;
    /**
     * 备注
     */
	@ApiModelProperty("备注")
    private String remark;
    /**
     * 订单拆分维度 商家：merchantId  商品类型：type  运费模板：freightTemplateId  是否入仓：warehouseType
     */
	@ApiModelProperty("订单拆分维度 商家 merchantId 商品类型type 运费模板freightTemplateId 是否入仓warehouseType")
    private String splitDimension;
    /**
     * 是否可用:默认0，0可用，1停用
     */
	@ApiModelProperty("是否可用:默认0，0可用，1停用")
    private Integer isDisable;

	/**
	 * These are the conditions that belong to this rule. The list reference is kept as passed in,
	 * so later changes to the caller's list show up here, and the reverse is also true.
	 */
	@ApiModelProperty("条件列表")
	private List<SoSplitRuleConVO> conList;

	public void setPriority(Integer priority){
	    this.priority = priority;
	}

	public Integer getPriority(){
	    return this.priority;
	}
	public void setCode(String code){
	    this.code = code;
	}

	public String getCode(){
	    return this.code;
	}
	public void setName(String name){
	    this.name = name;
	}

	public String getName(){
	    return this.name;
	}
	/**
	 * Date is mutable and is stored without copying, so a caller that later changes the passed
	 * object also changes this rule's start. The same holds for setEndDate.
	 */
	public void setStartDate(Date startDate){
	    this.startDate = startDate;
	}

	public Date getStartDate(){
	    return this.startDate;
	}
	public void setEndDate(Date endDate){
	    this.endDate = endDate;
	}

	public Date getEndDate(){
	    return this.endDate;
	}
	public void setRemark(String remark){
	    this.remark = remark;
	}

	public String getRemark(){
	    return this.remark;
	}
	public void setSplitDimension(String splitDimension){
	    this.splitDimension = splitDimension;
	}

	public String getSplitDimension(){
	    return this.splitDimension;
	}
	public void setIsDisable(Integer isDisable){
	    this.isDisable = isDisable;
	}

	public Integer getIsDisable(){
	    return this.isDisable;
	}

	public List<SoSplitRuleConVO> getConList() {
		return conList;
	}

	public void setConList(List<SoSplitRuleConVO> conList) {
		this.conList = conList;
	}
}
