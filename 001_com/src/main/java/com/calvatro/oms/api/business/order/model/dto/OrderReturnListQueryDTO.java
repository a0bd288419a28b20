package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 前台售后列表查询条件
 */
public class OrderReturnListQueryDTO implements Serializable {

    private List<String> channelCodes;

    private Map<String, Object> filters;

    private Integer limit;

    private List<String> merchantIds;

    private Integer page;

    private List<String> storeIds;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Map<String, Object> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public List<String> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<String> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }
}
