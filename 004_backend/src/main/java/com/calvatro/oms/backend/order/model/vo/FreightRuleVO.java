/*
 * Holds one freight rule: its code and name, a validity window of two dates, an enable flag and
 * its list of conditions. Each condition in conList is a FreightRuleConVO carrying its own ruleId,
 * and nothing here ties that ruleId to this object.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 运费规则  数据传输对象类
 * </p>
 */
@ApiModel("运费规则VO")
public class FreightRuleVO extends BaseVO {
	@ApiModelProperty("规则编码")
	private String code;
	@ApiModelProperty("规则名称")
	private String name;
	/**
	 * startDate and endDate are stored and returned as the same mutable Date objects, and no check
	 * keeps the start before the end.
	 */
	@ApiModelProperty("有效期开始")
	private java.util.Date startDate;
	@ApiModelProperty("有效期结束")
	private java.util.Date endDate;
	@ApiModelProperty("是否启用")
	private Integer isDisable;
	/**
	 * conList is null until set. The setter keeps the caller's list itself, so later changes to
	 * that list show through getConList.
	 */
	@Transient
	private List<FreightRuleConVO> conList;
	@Transient
	private String freightTemplateName;

	public void setCode(String code){this.code = code;}

	public String getCode(){return code;}

	public void setName(String name){this.name = name;}

	public String getName(){return name;}

	public void setStartDate(java.util.Date startDate){this.startDate = startDate;}

	public java.util.Date getStartDate(){return startDate;}

	public void setEndDate(java.util.Date endDate){this.endDate = endDate;}

	public java.util.Date getEndDate(){return endDate;}

	public void setIsDisable(Integer isDisable){this.isDisable = isDisable;}

	public Integer getIsDisable(){return isDisable;}

    public List<FreightRuleConVO> getConList() {
        return conList;
    }

    public void setConList(List<FreightRuleConVO> conList) {
        this.conList = conList;
    }

	public String getFreightTemplateName() {
		return freightTemplateName;
	}

	public void setFreightTemplateName(String freightTemplateName) {
		this.freightTemplateName = freightTemplateName;
	}
}
