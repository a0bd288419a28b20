/*
 * Flags telling the order detail view whether to show the shipping address and delivery sections.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

public class OrderDetailSwitchDTO {

    /**
     * Both flags start as true, so a new instance shows both sections until a setter turns one
     * off.
     */
    @ApiModelProperty("收货地址")
    private boolean showAddress = true;

    @ApiModelProperty("配送信息")
    private boolean showDelivery = true;


    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isShowDelivery() {
        return showDelivery;
    }

    public void setShowDelivery(boolean showDelivery) {
        this.showDelivery = showDelivery;
    }

}
