/*
 * Holds filters and paging for listing freight templates page by page. Merchant, name, type,
 * charge way, channel mode and the default flag narrow the set, while currentPage and itemsPerPage
 * pick the slice.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.FreightService#findFreightTemplatePage} 的请求参数
 */
public class FreightFindFreightTemplatePageRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * channelMode is a String, while the other coded filters here are Integers.
     */
    private String channelMode;
    private Integer chargeWay;
    /**
     * Paging values are not checked here, so null, zero or negative numbers pass through
     * unchanged.
     */
    private Integer currentPage;
    /**
     * This is an Integer flag, so it can be null as well as hold a code.
     */
    private Integer isDft;
    private Integer itemsPerPage;
    private Long merchantId;
    private String name;
    private Integer type;

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getIsDft() {
        return isDft;
    }

    public void setIsDft(Integer isDft) {
        this.isDft = isDft;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
