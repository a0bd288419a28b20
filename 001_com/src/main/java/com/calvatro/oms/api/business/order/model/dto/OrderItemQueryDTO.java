/*
 * Query criteria for fetching one user's order lines, optionally narrowed by line ids, line
 * statuses, comment state and source channel, with optional paging. It only holds values, and none
 * of its accessors check or convert anything.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class OrderItemQueryDTO {
    @ApiModelProperty("来源渠道")
    private String sysSource;
    /**
     * Described as required for callers; the field itself is a nullable Long with no default.
     */
    @ApiModelProperty("[必填]用户id")
    private Long userId;
    /**
     * commentPresent uses 0 for lines not yet commented on and 1 for lines already commented on.
     */
    @ApiModelProperty("是否有评论 0未评论 1已评论")
    private Integer commentPresent;
    @ApiModelProperty("订单行id列表")
    private List<Long> soItemIds;
    /**
     * itemStatus lists the status codes to match, for example [1070, 1999] to query only the lines
     * that can be reviewed.
     */
    @ApiModelProperty("订单行状态列表，例如仅查可评价的传[1070,1999]")
    private List<Integer> itemStatus;
    /**
     * currentPage and itemsPerPage are meant to be given together for paging; itemsPerPage is
     * documented with a maximum of 200, which this class does not check.
     */
    @ApiModelProperty("可选的分页参数，和itemsPerPage同时使用")
    private Integer currentPage;
    @ApiModelProperty(value = "可选的分页参数，和currentPage同时使用", notes = "最大200")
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
