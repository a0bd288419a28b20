/*
 * Holds one picture of an after-sales return as a mutable bean over BasePO. Unlike the other
 * classes here, it does not implement IEntity, so it cannot be passed where that type is required.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 售后单图片（申请凭证、驳回凭证等），按 returnId 关联售后单
 */
public class SoReturnPicPO extends BasePO {

    private Long returnId;

    private String orderCode;

    private String picUrl;

    /**
     * type and isAvailable are Integer codes, null until set, and no values are enforced here.
     */
    private Integer type;

    private Integer isAvailable;

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
