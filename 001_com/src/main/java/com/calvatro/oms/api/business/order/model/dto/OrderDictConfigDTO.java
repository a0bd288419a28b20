/*
 * Serializable transfer object for one order configuration entry, pairing a row of the
 * dict_bu_config table with an order type from dict_bu_order_type_rel. It only holds values: every
 * field is a String or a Long, and each accessor passes its value through unchanged.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class OrderDictConfigDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible; changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 68332472776829999L;

    @ApiModelProperty("订单配置主表dict_bu_config主键id")
    private Long id;
    /**
     * classCode is a code held as a string, for example "1" for after-sale orders and "2" for
     * order cancellation, and className holds the matching label.
     */
    @ApiModelProperty("订单配置主表dict_bu_config类别编码:1:售后单，2：取消订单")
    private String classCode;
    /**
     * orderType is also a numeric code held as a String, so comparisons must use string equality,
     * for example "4" for service orders.
     */
    @ApiModelProperty("订单配置订单类型关系表dict_bu_order_type_rel订单类型:1:实物-仓库自发-需物流，2：实物-直接发货-无需物流，：实物-无仓自发-需物流，4：服务订单，5：问诊订单，6：(三方)实物-仓库自发-需物流，7：(三方)实物-无仓自发-需物流")
    private String orderType;
    @ApiModelProperty("订单配置主表dict_bu_config类别编码:售后单，取消订单与classCode对应")
    private String className;
    /**
     * channelMode can hold several modes in one string separated by English commas, for example
     * "B2C,O+O", so consumers need to split it rather than compare the whole value.
     */
    @ApiModelProperty("订单配置主表dict_bu_config渠道模式：B2C 、O+O、B2C,O+O,可多选,英文逗号分隔")
    private String channelMode;
    /**
     * typeCode selects a reason category, for example "3" for return-and-refund reasons, and
     * typeName carries its display name.
     */
    @ApiModelProperty("订单配置主表dict_bu_config原因类型编码：1：申请售后原因-仅退款未发货，2：申请售后原因-仅退款已发货（已收到货），3：申请售后原因-退货退款等对照信息，4：申请售后原因-仅退款已发货（未收到货）等，详细信息见：https://wiki.example/pages/viewpage.action?pageId=91428335")
    private String typeCode;
    @ApiModelProperty("订单配置主表dict_bu_config原因类型名称，详细信息见：https://wiki.example/pages/viewpage.action?pageId=91428335")
    private String typeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
