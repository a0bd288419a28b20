/*
 * Holds one page of order-list results, with data carrying the orders and pagination the paging
 * details. Both are set and read through plain accessors with no checks, so either may be null.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

import ody.soa.common.response.PageResponse;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderList} 的返回数据
 */
public class GetOrderListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderBean> data;
    private PageResponse pagination;

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }

    public PageResponse getPagination() {
        return pagination;
    }

    public void setPagination(PageResponse pagination) {
        this.pagination = pagination;
    }

    /**
     * Adds no properties of its own, so each entry carries exactly what GetOrderDetailResponse
     * defines.
     */
    public static class OrderBean extends GetOrderDetailResponse {

        private static final long serialVersionUID = 1L;
    }
}
