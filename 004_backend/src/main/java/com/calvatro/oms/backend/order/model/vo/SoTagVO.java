/*
 * Links one order, identified by its order code, to one tag code; both values are stored and
 * returned through plain accessors.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("订单标签表VO")
public class SoTagVO extends BaseVO {

    /**
    * 订单编码              
    */
    @ApiModelProperty("订单编码")
    private String orderCode;
    /**
    * 标签类型,见字典表              
    */
    @ApiModelProperty("标签类型,见字典表")
    private Integer tag;

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return this.orderCode;
    }
    /**
     * tag is a numeric code, not text, and this class does no lookup of its name.
     */
    public void setTag(Integer tag){
        this.tag = tag;
    }

    public Integer getTag(){
        return this.tag;
    }
}
