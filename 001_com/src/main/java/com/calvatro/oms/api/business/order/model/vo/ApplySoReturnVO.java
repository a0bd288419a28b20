/*
 * Carries what the apply-for-after-sale page needs about one order: its code, its current and
 * original status, the store it belongs to, and its product lines split into three lists. The
 * lists hold ProductItemVO rows grouped by return progress (apply, in process, complete), filled
 * by whoever builds the view. This class does no grouping or checking itself, and any list may be
 * null.
 */
package com.calvatro.oms.api.business.order.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 申请售后页面的订单及商品信息
 */
public class ApplySoReturnVO implements Serializable {

    private String orderCode;

    /**
     * orderStatus and originalOrderStatus are stored separately, and nothing here derives one from
     * the other, so a builder must set both if both are shown.
     */
    private Integer orderStatus;

    private Integer originalOrderStatus;

    /**
     * All three lists use the same ProductItemVO type, so which list a row sits in is the only
     * distinction this class makes between stages. The lists are stored and returned as the same
     * instances, not copied.
     */
    private List<ProductItemVO> returnItemApplyList;

    private List<ProductItemVO> returnItemCompleteList;

    private List<ProductItemVO> returnItemInProcessList;

    private Long storeId;

    private String storeName;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOriginalOrderStatus() {
        return originalOrderStatus;
    }

    public void setOriginalOrderStatus(Integer originalOrderStatus) {
        this.originalOrderStatus = originalOrderStatus;
    }

    public List<ProductItemVO> getReturnItemApplyList() {
        return returnItemApplyList;
    }

    public void setReturnItemApplyList(List<ProductItemVO> returnItemApplyList) {
        this.returnItemApplyList = returnItemApplyList;
    }

    public List<ProductItemVO> getReturnItemCompleteList() {
        return returnItemCompleteList;
    }

    public void setReturnItemCompleteList(List<ProductItemVO> returnItemCompleteList) {
        this.returnItemCompleteList = returnItemCompleteList;
    }

    public List<ProductItemVO> getReturnItemInProcessList() {
        return returnItemInProcessList;
    }

    public void setReturnItemInProcessList(List<ProductItemVO> returnItemInProcessList) {
        this.returnItemInProcessList = returnItemInProcessList;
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
}
