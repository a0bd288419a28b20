/*
 * Holds one order-tagging rule for the API: code, name, validity window, remark, tag type, enable
 * flag and its list of condition objects. Every accessor stores or returns the given reference
 * without checks or defaults, so nulls and mutable Dates pass through unchanged.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel("打标规则表VO")
public class SoTagRuleVO extends BaseVO {

    /**
    * 编码              
    */
    @ApiModelProperty("编码")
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
    * 标签类型，见字典表              
    */
    @ApiModelProperty("标签类型，见字典表")
    private Integer tagType;
    /**
    * 是否可用:默认0，0可用，1停用              
    */
    @ApiModelProperty("是否可用:默认0，0可用，1停用")
    private Integer isDisable;

    private List<SoTagRuleConVO> conList;

    public List<SoTagRuleConVO> getConList() {
        return conList;
    }

    public void setConList(List<SoTagRuleConVO> conList) {
        this.conList = conList;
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
    public void setStartDate(Date startDate){
        this.startDate = startDate;
    }

    public Date getStartDate(){
        return this.startDate;
    }
    /**
     * No ordering between startDate and endDate is enforced; an end that falls before the start is
     * stored as given.
     */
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
    public void setTagType(Integer tagType){
        this.tagType = tagType;
    }

    public Integer getTagType(){
        return this.tagType;
    }
    /**
     * isDisable is an Integer, so besides the codes named in its field comment it may also be
     * null. This class treats no value specially.
     */
    public void setIsDisable(Integer isDisable){
        this.isDisable = isDisable;
    }

    public Integer getIsDisable(){
        return this.isDisable;
    }
}
