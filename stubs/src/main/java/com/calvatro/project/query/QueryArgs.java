// Stand-in for the maker's project framework: query arguments as a map of filters (not served by any registry).
package com.calvatro.project.query;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询参数：filters 中每一项为 字段 -> 值（集合值为 IN），值为 null 的项不参与查询；sort 为排序字段（asc 为 false 时倒序）
 */
public class QueryArgs implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> filters = new LinkedHashMap<>();

    private List<Map<String, Object>> sort;

    public Map<String, Object> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters;
    }

    public List<Map<String, Object>> getSort() {
        return sort;
    }

    public void setSort(List<Map<String, Object>> sort) {
        this.sort = sort;
    }

    public QueryArgs with(String field, Object value) {
        if (filters == null) {
            filters = new LinkedHashMap<>();
        }
        filters.put(field, value);
        return this;
    }
}
