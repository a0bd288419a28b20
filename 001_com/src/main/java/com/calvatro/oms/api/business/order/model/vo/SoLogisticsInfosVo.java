/*
 * Gathers the logistics view of a whole order: every package as a SoLogisticsInfoVO, plus three
 * forms of message history. The two map-based lists share one shape, with each element mapping a
 * String key to a list of SoLogisticsMessageVO. newOrderMessageList is a flat list of
 * NewSoLogisticsMessageVO. The class fills none of these and only keeps what its setters are
 * given.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

@ApiModel("SoLogisticsInfosVo")
public class SoLogisticsInfosVo implements IEntity {

    @ApiModelProperty(value = "信息")
    private List<SoLogisticsInfoVO> packageInfo;

    @ApiModelProperty(value = "消息列表")
    private List<Map<String, List<SoLogisticsMessageVO>>> orderMessageList;

    /**
     * Has the same shape as orderMessageList and is set on its own; nothing here copies one list
     * into the other.
     */
    @ApiModelProperty(value = "消息列表(旧)")
    private List<Map<String, List<SoLogisticsMessageVO>>> oldOrderMessageList;

    @ApiModelProperty(value = "订单消息列表")
    private List<NewSoLogisticsMessageVO> newOrderMessageList;

    public List<SoLogisticsInfoVO> getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(List<SoLogisticsInfoVO> packageInfo) {
        this.packageInfo = packageInfo;
    }

    public List<Map<String, List<SoLogisticsMessageVO>>> getOrderMessageList() {
        return orderMessageList;
    }

    public void setOrderMessageList(List<Map<String, List<SoLogisticsMessageVO>>> orderMessageList) {
        this.orderMessageList = orderMessageList;
    }

    public List<NewSoLogisticsMessageVO> getNewOrderMessageList() {
        return newOrderMessageList;
    }

    public void setNewOrderMessageList(List<NewSoLogisticsMessageVO> newOrderMessageList) {
        this.newOrderMessageList = newOrderMessageList;
    }

    public List<Map<String, List<SoLogisticsMessageVO>>> getOldOrderMessageList() {
        return oldOrderMessageList;
    }

    public void setOldOrderMessageList(List<Map<String, List<SoLogisticsMessageVO>>> oldOrderMessageList) {
        this.oldOrderMessageList = oldOrderMessageList;
    }
}
