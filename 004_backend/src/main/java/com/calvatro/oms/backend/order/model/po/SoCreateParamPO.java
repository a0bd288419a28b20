/*
 * Persistent row extending BasePO holding one raw order-creation input as a string, with store,
 * device, channel and serial-number details, the resulting order code and a read flag. The class
 * only stores these values; moving the flag through its states is left to callers.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoCreateParam 持久化对象，对应表 so_create_param
 */
public class SoCreateParamPO extends BasePO implements IEntity {

    /**
     * Raw input text kept as-is; nothing here parses or validates it.
     */
    private String inputParam;

    /** 门店 */
    private Long storeId;

    /** 生成的订单号（临时数据为空） */
    private String orderCode;

    /** 设备编码 */
    private String equipCode;

    /** 下单渠道 */
    private Integer orderChannel;

    /** 流水号 */
    private String seqNo;

    /** 读取标记：0 未读，1 读取中，2 已读（SoConstant.SO_CREATE_FLAG_*） */
    private Integer flag;

    public String getInputParam() {
        return inputParam;
    }

    public void setInputParam(String inputParam) {
        this.inputParam = inputParam;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getSeqNo() {
        return seqNo;
    }

    /**
     * This seqNo is a String, whereas SequenceNumberPO keeps its seqNo as an Integer.
     */
    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public Integer getFlag() {
        return flag;
    }

    /**
     * Any Integer or null is accepted; nothing here limits the flag to 0, 1 or 2.
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
