/*
 * Carries one page of return-list results as a list of after-sale order details plus the
 * pagination, each stored and returned exactly as given.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

import ody.soa.common.response.PageResponse;

/**
 * {@link ody.soa.oms.OrderReturnService#getReturnList} 的返回数据
 */
public class GetReturnListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The accessors keep the caller's list reference, so changes made to that list after setData
     * show through getData.
     */
    private List<GetAftersaleOrderDetailResponse> data;
    private PageResponse pagination;

    public List<GetAftersaleOrderDetailResponse> getData() {
        return data;
    }

    public void setData(List<GetAftersaleOrderDetailResponse> data) {
        this.data = data;
    }

    public PageResponse getPagination() {
        return pagination;
    }

    public void setPagination(PageResponse pagination) {
        this.pagination = pagination;
    }
}
