/*
 * Holds an order's operation switches as plain map entries. Each typed accessor is a thin get or
 * put on a fixed string key, so the typed accessors and the config-driven keys share one HashMap,
 * and there is no other state. Getters cast the stored value: they return null when a key was
 * never set, and throw ClassCastException when a value of another type sits under that key. There
 * are two families of keys: those starting with can carry Boolean values, and those starting with
 * isShow carry Integer values. No accessor converts between the two.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.util.HashMap;

/**
 * 订单可做的操作（按钮开关）。
 * 按钮配置按配置里的键逐个写入（put），固定的按钮也通过下面的存取方法读写同一个Map，
 * 所以序列化出来的是全部按钮开关的键值。
 */
public class OrderDetailOperationDTO extends HashMap<String, Object> {

    /**
     * Fixed serial version. HashMap is Serializable, so this subclass is too, and changing the
     * value makes instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Reads the entry under canPay. It returns null both when the key is absent and when it was
     * set to null, so a caller unboxing to boolean must handle null first.
     */
    public Boolean getCanPay() {
        return (Boolean) get("canPay");
    }

    /**
     * Stores under the same key the getter reads. Passing null keeps the key present with a null
     * value, since HashMap allows it, rather than removing it, so containsKey still reports true.
     */
    public void setCanPay(Boolean canPay) {
        put("canPay", canPay);
    }

    public Boolean getCanPayBooking() {
        return (Boolean) get("canPayBooking");
    }

    public void setCanPayBooking(Boolean canPayBooking) {
        put("canPayBooking", canPayBooking);
    }

    public Boolean getCanAfterSale() {
        return (Boolean) get("canAfterSale");
    }

    public void setCanAfterSale(Boolean canAfterSale) {
        put("canAfterSale", canAfterSale);
    }

    public Boolean getCanConfirmReceive() {
        return (Boolean) get("canConfirmReceive");
    }

    public void setCanConfirmReceive(Boolean canConfirmReceive) {
        put("canConfirmReceive", canConfirmReceive);
    }

    public Boolean getCanReview() {
        return (Boolean) get("canReview");
    }

    public void setCanReview(Boolean canReview) {
        put("canReview", canReview);
    }

    public Boolean getCanQueryShipping() {
        return (Boolean) get("canQueryShipping");
    }

    public void setCanQueryShipping(Boolean canQueryShipping) {
        put("canQueryShipping", canQueryShipping);
    }

    public Boolean getCanDelete() {
        return (Boolean) get("canDelete");
    }

    public void setCanDelete(Boolean canDelete) {
        put("canDelete", canDelete);
    }

    public Boolean getCanPayRemaining() {
        return (Boolean) get("canPayRemaining");
    }

    public void setCanPayRemaining(Boolean canPayRemaining) {
        put("canPayRemaining", canPayRemaining);
    }

    public Boolean getCanCancel() {
        return (Boolean) get("canCancel");
    }

    public void setCanCancel(Boolean canCancel) {
        put("canCancel", canCancel);
    }

    /**
     * The key string is exactly canBatchAfterSafe. A config entry written under any other spelling
     * becomes a separate map entry that this getter never sees.
     */
    public Boolean getCanBatchAfterSafe() {
        return (Boolean) get("canBatchAfterSafe");
    }

    public void setCanBatchAfterSafe(Boolean canBatchAfterSafe) {
        put("canBatchAfterSafe", canBatchAfterSafe);
    }

    public Boolean getCanRecart() {
        return (Boolean) get("canRecart");
    }

    public void setCanRecart(Boolean canRecart) {
        put("canRecart", canRecart);
    }

    public Boolean getCanReorderInvoice() {
        return (Boolean) get("canReorderInvoice");
    }

    public void setCanReorderInvoice(Boolean canReorderInvoice) {
        put("canReorderInvoice", canReorderInvoice);
    }

    public Boolean getCanRequireInvoice() {
        return (Boolean) get("canRequireInvoice");
    }

    public void setCanRequireInvoice(Boolean canRequireInvoice) {
        put("canRequireInvoice", canRequireInvoice);
    }

    /**
     * First of the Integer-valued switches. The cast is to Integer, so a Boolean put under an
     * isShow key by config makes this getter throw ClassCastException instead of being converted.
     */
    public Integer getIsShowApplyAfterSales() {
        return (Integer) get("isShowApplyAfterSales");
    }

    /**
     * The Integer goes into the map unchanged, with no range check, so whatever number is set here
     * is what the map holds.
     */
    public void setIsShowApplyAfterSales(Integer isShowApplyAfterSales) {
        put("isShowApplyAfterSales", isShowApplyAfterSales);
    }

    public Integer getIsShowBuyAgain() {
        return (Integer) get("isShowBuyAgain");
    }

    public void setIsShowBuyAgain(Integer isShowBuyAgain) {
        put("isShowBuyAgain", isShowBuyAgain);
    }

    public Integer getIsShowCancel() {
        return (Integer) get("isShowCancel");
    }

    public void setIsShowCancel(Integer isShowCancel) {
        put("isShowCancel", isShowCancel);
    }

    public Integer getIsShowConfirmReceipt() {
        return (Integer) get("isShowConfirmReceipt");
    }

    public void setIsShowConfirmReceipt(Integer isShowConfirmReceipt) {
        put("isShowConfirmReceipt", isShowConfirmReceipt);
    }

    public Integer getIsShowConsultingSeller() {
        return (Integer) get("isShowConsultingSeller");
    }

    public void setIsShowConsultingSeller(Integer isShowConsultingSeller) {
        put("isShowConsultingSeller", isShowConsultingSeller);
    }

    public Integer getIsShowConsultingService() {
        return (Integer) get("isShowConsultingService");
    }

    public void setIsShowConsultingService(Integer isShowConsultingService) {
        put("isShowConsultingService", isShowConsultingService);
    }

    public Integer getIsShowContactDeliveryMan() {
        return (Integer) get("isShowContactDeliveryMan");
    }

    public void setIsShowContactDeliveryMan(Integer isShowContactDeliveryMan) {
        put("isShowContactDeliveryMan", isShowContactDeliveryMan);
    }

    public Integer getIsShowDeleteOrder() {
        return (Integer) get("isShowDeleteOrder");
    }

    public void setIsShowDeleteOrder(Integer isShowDeleteOrder) {
        put("isShowDeleteOrder", isShowDeleteOrder);
    }

    public Integer getIsShowInvitation() {
        return (Integer) get("isShowInvitation");
    }

    public void setIsShowInvitation(Integer isShowInvitation) {
        put("isShowInvitation", isShowInvitation);
    }

    public Integer getIsShowInvoice() {
        return (Integer) get("isShowInvoice");
    }

    public void setIsShowInvoice(Integer isShowInvoice) {
        put("isShowInvoice", isShowInvoice);
    }

    public Integer getIsShowIssueInvoice() {
        return (Integer) get("isShowIssueInvoice");
    }

    public void setIsShowIssueInvoice(Integer isShowIssueInvoice) {
        put("isShowIssueInvoice", isShowIssueInvoice);
    }

    public Integer getIsShowNeedingAttention() {
        return (Integer) get("isShowNeedingAttention");
    }

    public void setIsShowNeedingAttention(Integer isShowNeedingAttention) {
        put("isShowNeedingAttention", isShowNeedingAttention);
    }

    public Integer getIsShowPay() {
        return (Integer) get("isShowPay");
    }

    public void setIsShowPay(Integer isShowPay) {
        put("isShowPay", isShowPay);
    }

    public Integer getIsShowQueryAftersales() {
        return (Integer) get("isShowQueryAftersales");
    }

    public void setIsShowQueryAftersales(Integer isShowQueryAftersales) {
        put("isShowQueryAftersales", isShowQueryAftersales);
    }

    public Integer getIsShowQueryInvoice() {
        return (Integer) get("isShowQueryInvoice");
    }

    public void setIsShowQueryInvoice(Integer isShowQueryInvoice) {
        put("isShowQueryInvoice", isShowQueryInvoice);
    }

    public Integer getIsShowRefundDetail() {
        return (Integer) get("isShowRefundDetail");
    }

    public void setIsShowRefundDetail(Integer isShowRefundDetail) {
        put("isShowRefundDetail", isShowRefundDetail);
    }

    public Integer getIsShowRx() {
        return (Integer) get("isShowRx");
    }

    public void setIsShowRx(Integer isShowRx) {
        put("isShowRx", isShowRx);
    }

    /**
     * Like every other pair, these accessors only read and write their own key,
     * isShowViewLogistics, and depend on no other entry.
     */
    public Integer getIsShowViewLogistics() {
        return (Integer) get("isShowViewLogistics");
    }

    public void setIsShowViewLogistics(Integer isShowViewLogistics) {
        put("isShowViewLogistics", isShowViewLogistics);
    }
}
