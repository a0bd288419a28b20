/*
 * Holds a time window, paging, a receiver phone filter and a fields selector for listing orders.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderList} 的请求参数
 */
public class GetOrderListRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Start and end times are plain Strings and are neither parsed nor compared here.
     */
    private String endTime;
    private String fields;
    /**
     * Paging fields are boxed, and null, zero or negative values are not rejected here.
     */
    private Integer pageIndex;
    private Integer pageSize;
    /**
     * The receiver phone is kept as a String, so leading zeros and symbols survive.
     */
    private String receiverMobile;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
