/*
 * Paging and filter parameters for querying returns page by page: page size, current page,
 * merchant, status, a start time and a list of sort keys. getPageNum/setPageNum and
 * getCurrentPage/setCurrentPage read and write the same field, so callers can use either name.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnPage} 的请求参数
 */
public class OrderReturnQueryReturnPageRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so items are left out unless setIncludeItems(true) is called.
     */
    private boolean includeItems;
    private Integer itemsPerPage;
    private Long merchantId;
    private Integer currentPage;
    private Integer returnStatus;
    /**
     * Kept by reference and in the order the caller built it.
     */
    private List<Sort> sorts;
    /**
     * Only a lower bound on creation time exists here, with no matching end time; the setter keeps
     * the caller's Date reference.
     */
    private Date startCreateTime;

    public boolean isIncludeItems() {
        return includeItems;
    }

    public void setIncludeItems(boolean includeItems) {
        this.includeItems = includeItems;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Alias of currentPage: setPageNum(3) followed by getCurrentPage() returns 3, and whichever of
     * the two setters runs last wins.
     */
    public Integer getPageNum() {
        return currentPage;
    }

    public void setPageNum(Integer pageNum) {
        this.currentPage = pageNum;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public List<Sort> getSorts() {
        return sorts;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    public Date getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(Date startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    /**
     * One sort key, made of a field name and a direction flag; asc is primitive, so it reads false
     * unless set.
     */
    public static class Sort implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean asc;
        private String field;

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }
    }
}
