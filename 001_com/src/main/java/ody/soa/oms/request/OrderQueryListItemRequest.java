/*
 * Paged filter for order items: user, source system, comment presence, item IDs and item statuses.
 * It extends OmsRequest, so copyTo carries the values onto another object by matching property
 * names.
 */
package ody.soa.oms.request;

import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#listItem} 的请求参数
 */
public class OrderQueryListItemRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private String sysSource;
    private Long userId;
    /**
     * Boxed Integer, where null means unset and is distinct from 0.
     */
    private Integer commentPresent;
    /**
     * List getters return the stored reference; an empty list is kept and not replaced with null.
     */
    private List<Long> soItemIds;
    private List<Integer> itemStatus;
    /**
     * Page number and size are stored without bounds checks, so null, zero or negative values pass
     * through unchanged.
     */
    private Integer currentPage;
    private Integer itemsPerPage;

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCommentPresent() {
        return commentPresent;
    }

    public void setCommentPresent(Integer commentPresent) {
        this.commentPresent = commentPresent;
    }

    public List<Long> getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(List<Long> soItemIds) {
        this.soItemIds = soItemIds;
    }

    public List<Integer> getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(List<Integer> itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}
