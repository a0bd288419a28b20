/*
 * Holds a time window and paging for counting orders. pageIndex and pageSize are Integers and may
 * be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderCount} 的请求参数
 */
public class GetOrderCountRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Times are Strings and are not parsed here, so a malformed value, or an end time before the
     * start time, passes through unchanged.
     */
    private String endTime;
    private Integer pageIndex;
    private Integer pageSize;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
