/*
 * Holds filters for counting a user's orders. Channel, source, status and type each appear twice,
 * as one value and as a list, so a caller can filter by one value or by several. This class does
 * not reconcile the two forms, so a caller may set both. isContainHisOrder is an Integer flag and
 * may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#countByOrderStatus} 的请求参数
 */
public class CountByOrderStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    /**
     * This is the list counterpart of channelCode; the two are stored independently, and setting
     * one does not clear the other.
     */
    private List<String> channelCodeList;
    private Integer isContainHisOrder;
    private Integer orderSource;
    private List<Integer> orderSourceList;
    private Integer orderStatus;
    private List<Integer> orderStatusList;
    private Integer orderType;
    private List<Integer> orderTypeList;
    /**
     * A boxed Long stays null when unset, whereas a primitive would silently default to 0.
     */
    private Long userId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<String> getChannelCodeList() {
        return channelCodeList;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up
     * here.
     */
    public void setChannelCodeList(List<String> channelCodeList) {
        this.channelCodeList = channelCodeList;
    }

    public Integer getIsContainHisOrder() {
        return isContainHisOrder;
    }

    public void setIsContainHisOrder(Integer isContainHisOrder) {
        this.isContainHisOrder = isContainHisOrder;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public List<Integer> getOrderSourceList() {
        return orderSourceList;
    }

    public void setOrderSourceList(List<Integer> orderSourceList) {
        this.orderSourceList = orderSourceList;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
