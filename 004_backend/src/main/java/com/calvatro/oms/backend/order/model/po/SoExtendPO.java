/*
 * Persistent extension row extending BasePO tied to an order by orderCode. It holds an ERP switch
 * status, an address status, two descriptive texts, the encoded address, receiver name and
 * receiver mobile, and an oaid. Every member is a plain property, so values start null and setters
 * store them unchanged.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoExtend 持久化对象，对应表 so_extend
 */
public class SoExtendPO extends BasePO implements IEntity {

    /**
     * Both status fields are boxed Integers, so an unset status reads back as null, not 0, and
     * unboxing it throws NullPointerException.
     */
    private Integer erpSwitchStatus;

    private String orderCode;

    private Integer addressStatus;

    private String insuranceReimbursementDesc;

    private String platformGoodsReducedDesc;

    /**
     * The three encode fields hold whatever string callers set; this class neither encodes nor
     * decodes them.
     */
    private String encodeAddress;

    private String encodeReceiverName;

    private String encodeReceiverMobile;

    private String oaid;

    public Integer getErpSwitchStatus() {
        return erpSwitchStatus;
    }

    public void setErpSwitchStatus(Integer erpSwitchStatus) {
        this.erpSwitchStatus = erpSwitchStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(Integer addressStatus) {
        this.addressStatus = addressStatus;
    }

    public String getInsuranceReimbursementDesc() {
        return insuranceReimbursementDesc;
    }

    public void setInsuranceReimbursementDesc(String insuranceReimbursementDesc) {
        this.insuranceReimbursementDesc = insuranceReimbursementDesc;
    }

    public String getPlatformGoodsReducedDesc() {
        return platformGoodsReducedDesc;
    }

    public void setPlatformGoodsReducedDesc(String platformGoodsReducedDesc) {
        this.platformGoodsReducedDesc = platformGoodsReducedDesc;
    }

    public String getEncodeAddress() {
        return encodeAddress;
    }

    public void setEncodeAddress(String encodeAddress) {
        this.encodeAddress = encodeAddress;
    }

    public String getEncodeReceiverName() {
        return encodeReceiverName;
    }

    public void setEncodeReceiverName(String encodeReceiverName) {
        this.encodeReceiverName = encodeReceiverName;
    }

    public String getEncodeReceiverMobile() {
        return encodeReceiverMobile;
    }

    public void setEncodeReceiverMobile(String encodeReceiverMobile) {
        this.encodeReceiverMobile = encodeReceiverMobile;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
