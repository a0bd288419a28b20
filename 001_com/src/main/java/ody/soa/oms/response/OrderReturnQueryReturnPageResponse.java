/*
 * Describes one entry of a paged returns query: it inherits the receiver address and status fields
 * of OrderReturnQueryBaseResponse and adds order-level details plus a list of item rows. Item rows
 * use the nested ReturnItemVO, which has exactly the fields of
 * OrderReturnQueryReturnItemVOListResponse, so code written against that item type also accepts
 * these rows. All properties are plain fields with unchecked getters and setters.
 */
package ody.soa.oms.response;

import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnPage} 的返回数据
 */
public class OrderReturnQueryReturnPageResponse extends OrderReturnQueryBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * The getter returns the stored list itself, so adding or removing elements through it changes
     * this response; it is null until set, which callers must tell apart from an empty list.
     */
    private List<ReturnItemVO> returnItemList;
    private Integer orderType;
    private String thirdOrderCode;
    /**
     * Kept as a String; turning it into a number needs parsing by the caller, e.g.
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private String triggerAfterMinutes;
    private String orderStatusStr;
    private String customerName;
    /**
     * Null when not set, and returned by reference like returnItemList.
     */
    private List<Integer> allowModificationType;
    private Integer orderSource;
    private String isLockOrderStr;
    private String sysSourceStr;
    private String orderLabel;
    /**
     * Boxed Boolean with three states, true, false and null when unset; writing if
     * (getCjModFlag()) throws NullPointerException on null, so test it with Boolean.TRUE.equals
     * instead.
     */
    private Boolean cjModFlag;
    private Date orderPaymentConfirmDate;
    private Integer checkGoodsFlag;

    public List<ReturnItemVO> getReturnItemList() {
        return returnItemList;
    }

    public void setReturnItemList(List<ReturnItemVO> returnItemList) {
        this.returnItemList = returnItemList;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public String getTriggerAfterMinutes() {
        return triggerAfterMinutes;
    }

    public void setTriggerAfterMinutes(String triggerAfterMinutes) {
        this.triggerAfterMinutes = triggerAfterMinutes;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<Integer> getAllowModificationType() {
        return allowModificationType;
    }

    public void setAllowModificationType(List<Integer> allowModificationType) {
        this.allowModificationType = allowModificationType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getIsLockOrderStr() {
        return isLockOrderStr;
    }

    public void setIsLockOrderStr(String isLockOrderStr) {
        this.isLockOrderStr = isLockOrderStr;
    }

    public String getSysSourceStr() {
        return sysSourceStr;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public Boolean getCjModFlag() {
        return cjModFlag;
    }

    public void setCjModFlag(Boolean cjModFlag) {
        this.cjModFlag = cjModFlag;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Integer getCheckGoodsFlag() {
        return checkGoodsFlag;
    }

    public void setCheckGoodsFlag(Integer checkGoodsFlag) {
        this.checkGoodsFlag = checkGoodsFlag;
    }

    /**
     * 售后商品行，字段同 {@link OrderReturnQueryReturnItemVOListResponse}
     */
    public static class ReturnItemVO extends OrderReturnQueryReturnItemVOListResponse {

        private static final long serialVersionUID = 1L;
    }
}
