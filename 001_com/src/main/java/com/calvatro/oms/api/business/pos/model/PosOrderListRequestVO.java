/*
 * Holds the filters for listing POS orders: a store, a date range kept as text, and paging values.
 * No getter or setter validates or parses anything, so null paging values or malformed dates pass
 * through unchanged to whatever reads them.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * POS订单列表查询条件
 */
public class PosOrderListRequestVO implements Serializable {

    /**
     * A boxed Integer, so a page number that was never set stays null rather than 0.
     */
    private Integer currentPage;

    /**
     * Stored as a plain String. The yyyy-MM-dd format is documented but not checked.
     */
    @ApiModelProperty("日期起点，格式 yyyy-MM-dd")
    private String dateFrom;

    @ApiModelProperty("[可选]日期终点，格式 yyyy-MM-dd")
    private String dateTo;

    private Integer itemsPerPage;

    private Long storeId;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
