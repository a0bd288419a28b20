/*
 * Carries a front-end after-sale request as a mutable Serializable bean: order and channel
 * identifiers, a requested amount, reason text, pictures and a list of FrontReturnItemDTO lines.
 * Every setter stores the given reference and every getter returns it, so lists are shared with
 * the caller, and no field is checked or defaulted here.
 */
package com.calvatro.oms.api.business.front.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 前台发起售后的入参
 */
public class FrontReturnDTO implements Serializable {

    /**
     * This is the whole-request amount; each FrontReturnItemDTO line carries its own
     * applyReturnAmount, and nothing here ties the two together.
     */
    private BigDecimal applyReturnAmount;

    private String channelCode;

    /**
     * Integer wrappers such as goodsStatus, isAllRetrun and type stay null when the caller leaves
     * them out, so readers need a null check before unboxing.
     */
    private Integer goodsStatus;

    private Long id;

    private Integer isAllRetrun;

    /**
     * Elements must stay Serializable for Java serialization of this object to succeed;
     * FrontReturnItemDTO is.
     */
    private List<FrontReturnItemDTO> itemList;

    private String orderCode;

    private String outReturnCode;

    /**
     * picList is stored by reference and may be null as well as empty.
     */
    private List<String> picList;

    /**
     * returnReason and returnReasonStr are independent strings; setting one does not fill the
     * other.
     */
    private String returnReason;

    private String returnReasonStr;

    /**
     * serBizNo and serBizType are kept as plain strings and are not checked against each other.
     */
    private String serBizNo;

    private String serBizType;

    private String sysSource;

    private Integer type;

    private String returnRemark;

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsAllRetrun() {
        return isAllRetrun;
    }

    public void setIsAllRetrun(Integer isAllRetrun) {
        this.isAllRetrun = isAllRetrun;
    }

    public List<FrontReturnItemDTO> getItemList() {
        return itemList;
    }

    public void setItemList(List<FrontReturnItemDTO> itemList) {
        this.itemList = itemList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnReasonStr() {
        return returnReasonStr;
    }

    public void setReturnReasonStr(String returnReasonStr) {
        this.returnReasonStr = returnReasonStr;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getSerBizType() {
        return serBizType;
    }

    public void setSerBizType(String serBizType) {
        this.serBizType = serBizType;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }
}
