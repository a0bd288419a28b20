package com.calvatro.oms.backend.order.model.po.pop;

/**
 * ZaDelivery 请求对象
 */
public class ZaDeliveryPO extends BasePO {

    /**
     * 订单状态
     */
    private Integer status;

    /**
     * 物流公司编码（多包裹逗号分隔）
     */
    private String deliveryCompanyId;

    /**
     * 物流公司名称（多包裹逗号分隔）
     */
    private String deliveryCompanyName;

    /**
     * 运单号（多包裹逗号分隔）
     */
    private String deliveryExpressNbr;

    /**
     * 发货时间
     */
    private java.util.Date deliveryTime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public java.util.Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(java.util.Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
