/*
 * Adds channel, merchant and store filters as string lists to the inherited paging arguments. It
 * holds no logic of its own.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.project.query.PageQueryArgs;

import java.util.List;

/**
 * 前台售后列表查询条件（page、limit、filters 见 PageQueryArgs）
 */
public class OrderReturnListQueryDTO extends PageQueryArgs {

    /**
     * All three lists are nullable and stored as given. Merchant and store ids are strings here,
     * unlike the Long ids in OrderQueryDTO.
     */
    private List<String> channelCodes;

    private List<String> merchantIds;

    private List<String> storeIds;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public List<String> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<String> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }
}
