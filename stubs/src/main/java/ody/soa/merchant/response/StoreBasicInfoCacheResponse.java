// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;

/**
 * 店铺基础信息
 */
public class StoreBasicInfoCacheResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
