// Stand-in for the maker's SOA SDK: paging block (index, size, count) of a list answer (not served by any registry).
package ody.soa.common.response;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer totalCount;

    private Integer pageIndex;

    private Integer pageSize;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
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
}
