/*
 * Carries the paging and filter inputs for a freight-template listing: page number, page size, and
 * optional filters on name, default flag, free-shipping type, charging method, merchant and
 * channel mode. The paging fields are primitive ints, so an omitted page or size arrives as 0
 * rather than null. Each filter is a wrapper or a String and stays null when absent. Nothing here
 * validates the values; the code that runs the query decides how 0 and null are treated.
 */
package com.calvatro.oms.api.business.soa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("FreightTemplatePageInputDTO")
public class FreightTemplatePageInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 when the caller omits it, and nothing here checks that it is positive.
     */
    @ApiModelProperty("当前页")
    private int currentPage;

    /**
     * Has the same 0 default as currentPage, and no upper bound is enforced here.
     */
    @ApiModelProperty("每页显示条数")
    private int itemsPerPage;
    /**
     * 运费模板名称
     */
    @ApiModelProperty("运费模板名称")
    private String name;
    /**
     * 是否默认模板
     */
    @ApiModelProperty("是否默认模板")
    private Integer isDft;
    /**
     * 是否免邮
     */
    @ApiModelProperty("是否免邮")
    private Integer type;
    /**
     * 计费方式
     */
    @ApiModelProperty("计费方式")
    private Integer chargeWay;

    /**
     * 商家id
     */
    @ApiModelProperty("商家id")
    private Long merchantId;

    /**
     * 渠道模式
     */
    @ApiModelProperty("渠道模式")
    private String channelMode;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsDft() {
        return isDft;
    }

    public void setIsDft(Integer isDft) {
        this.isDft = isDft;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }
}
