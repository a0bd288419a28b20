/*
 * Paging query for one store's combined orders within a creation-time window, paged with page and
 * limit.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderCombineService#queryCombineOrderByPage} 的请求参数
 */
public class QueryCombineOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both time bounds are strings; this class does not parse them or check that start comes
     * before end.
     */
    private String createTimeEnd;
    private String createTimeStart;
    /**
     * limit and page are Integers with no range check, so null, zero or negative values pass
     * through unchanged.
     */
    private Integer limit;
    private Integer page;
    private Long storeId;

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
