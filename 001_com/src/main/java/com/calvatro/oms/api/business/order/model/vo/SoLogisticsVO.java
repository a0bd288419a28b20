/*
 * Holds the logistics view of a single package: one SoLogisticsInfoVO and its messages, kept both
 * as a flat list of SoLogisticsMessageVO and as a list of NewSoLogisticsMessageVO. Unlike
 * SoLogisticsInfosVo, the message list here is not grouped into maps by key, and the class only
 * stores what its setters are given.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 包装信息
 */
@ApiModel(value = "SoLogisticsVO")
public class SoLogisticsVO implements IEntity {

    @ApiModelProperty(value = "信息")
    private SoLogisticsInfoVO packageInfo;

    @ApiModelProperty(value = "消息列表")
    private List<SoLogisticsMessageVO> orderMessageList;

    @ApiModelProperty(value = "订单消息列表")
    private List<NewSoLogisticsMessageVO> newOrderMessageList;

    public SoLogisticsInfoVO getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(SoLogisticsInfoVO packageInfo) {
        this.packageInfo = packageInfo;
    }

    public List<SoLogisticsMessageVO> getOrderMessageList() {
        return orderMessageList;
    }

    public void setOrderMessageList(List<SoLogisticsMessageVO> orderMessageList) {
        this.orderMessageList = orderMessageList;
    }

    public List<NewSoLogisticsMessageVO> getNewOrderMessageList() {
        return newOrderMessageList;
    }

    public void setNewOrderMessageList(List<NewSoLogisticsMessageVO> newOrderMessageList) {
        this.newOrderMessageList = newOrderMessageList;
    }
}
