/*
 * Describes the return state of one ordered product: a validity flag, two ids, and a status kept
 * both as a code and as display text.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 订单商品的售后信息
 */
public class ReturnInfoDTO implements Serializable {

    /**
     * The annotation gives 0 and 1 meanings, but the field is an Integer and nothing checks it, so
     * null and other numbers can also be stored.
     */
    @ApiModelProperty("是否超出有效期（0：失效，1.有效）")
    private Integer isValidReturn;

    @ApiModelProperty("退货单编号")
    private Long returnId;

    /**
     * A separate id from returnId. The two are set independently, and neither is derived from the
     * other.
     */
    private Long returnInfoId;

    /**
     * The status code and returnStatusStr are set separately, so the text is not recomputed when
     * the code changes. The two stay in step only if both are set together.
     */
    private Integer returnStatus;

    private String returnStatusStr;

    public Integer getIsValidReturn() {
        return isValidReturn;
    }

    public void setIsValidReturn(Integer isValidReturn) {
        this.isValidReturn = isValidReturn;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Long getReturnInfoId() {
        return returnInfoId;
    }

    public void setReturnInfoId(Long returnInfoId) {
        this.returnInfoId = returnInfoId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnStatusStr() {
        return returnStatusStr;
    }

    public void setReturnStatusStr(String returnStatusStr) {
        this.returnStatusStr = returnStatusStr;
    }
}
