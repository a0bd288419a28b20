/*
 * Request body for creating a POS order. It bundles the main order, its item lines (each with
 * points granted), the coupons used, the payment flow records and the order-level promotion and
 * discount amounts. The class holds data only: the getters and setters store and return the given
 * references without copying or checking them, so any field can be null.
 */
package com.calvatro.oms.api.business.pos.model;

import com.calvatro.oms.backend.order.model.dto.SoCouponDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoOrderpayFllowDTO;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "CreatePosOrderDTO")
public class CreatePosOrderDTO {

    @ApiModelProperty("订单主信息")
    private SoDTO soDTO;
    /**
     * Item lines use CreatePosOrderItemDTO, not SoItemDTO, so each line can also carry
     * pmGivePoints.
     */
    @ApiModelProperty("订单商品信息")
    private List<CreatePosOrderItemDTO> soItemList;
    @ApiModelProperty("订单优惠券信息")
    private List<SoCouponDTO> soCouponDTOList;
    @ApiModelProperty("订单支付流水信息")
    private List<SoOrderpayFllowDTO> soOrderpayFllowDTOList;
    /**
     * A single object rather than a list, because these amounts apply to the whole order.
     */
    @ApiModelProperty("订单维度相关促销优惠等金额信息")
    private SoShareAmountDTO soShareAmountDTO;

    public SoDTO getSoDTO() {
        return soDTO;
    }

    public void setSoDTO(SoDTO soDTO) {
        this.soDTO = soDTO;
    }

    public List<CreatePosOrderItemDTO> getSoItemList() {
        return soItemList;
    }

    /**
     * The list is stored as passed. Changes the caller makes to it later show through this object.
     */
    public void setSoItemList(List<CreatePosOrderItemDTO> soItemList) {
        this.soItemList = soItemList;
    }

    public List<SoCouponDTO> getSoCouponDTOList() {
        return soCouponDTOList;
    }

    public void setSoCouponDTOList(List<SoCouponDTO> soCouponDTOList) {
        this.soCouponDTOList = soCouponDTOList;
    }

    public List<SoOrderpayFllowDTO> getSoOrderpayFllowDTOList() {
        return soOrderpayFllowDTOList;
    }

    public void setSoOrderpayFllowDTOList(List<SoOrderpayFllowDTO> soOrderpayFllowDTOList) {
        this.soOrderpayFllowDTOList = soOrderpayFllowDTOList;
    }

    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }
}
