/*
 * Query parameters for reading log entries. They cover paging by page and limit, a free-form
 * filter map, the model name and id to match, and a time window given as two Long values.
 */
package com.calvatro.oms.backend.log.model;

import java.io.Serializable;
import java.util.Map;

/**
 * LogQuery 视图对象
 */
public class LogQueryVO implements Serializable {

    /**
     * Boxed Integer, so an unset page or limit is null and must be checked before any arithmetic
     * such as an offset calculation.
     */
    private Integer page;

    private Integer limit;

    /**
     * Values are typed Object, so a filter may hold a String, a number or a list; nothing here
     * checks or converts them.
     */
    private Map<String, Object> filters;

    private String model;

    private String modelId;

    /**
     * Both bounds are Long and may be null independently, which gives an open-ended window on that
     * side.
     */
    private Long startDate;

    private Long endDate;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Map<String, Object> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
