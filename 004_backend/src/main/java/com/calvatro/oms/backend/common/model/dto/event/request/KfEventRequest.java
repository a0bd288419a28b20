/*
 * Models an incoming event as a type and source system plus a detail payload about a package with
 * an order exception, covering receiver, customer, logistics, payment and after-sales fields.
 * Lombok's @Data supplies accessors for each class, and the detail class gets orderCode and
 * sysSource by extending CommonField.
 */
package com.calvatro.oms.backend.common.model.dto.event.request;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class KfEventRequest implements Serializable {
    private String type;
    private String system;
    /**
     * The nested detail payload; its order code and source system come from the inherited
     * CommonField.
     */
    private ExceptionPackageRquest detail;

    /**
     * Holds the order identifiers that detail payloads gain through inheritance.
     */
    @Data
    public static class CommonField implements Serializable{
        private String orderCode;

        private String sysSource;
    }

    /**
     * Lombok's generated equals and hashCode here compare only the fields declared in this class,
     * not the inherited orderCode and sysSource.
     */
    @Data
    public static class ExceptionPackageRquest extends CommonField implements  Serializable{
        /**
         * 异常类型
         */
        private String exceptionType;

        /**
         * 包裹编号
         */
        private String packageCode;

        /**
         * 逆向包裹状态
         */
        private Integer returnStatus;

        /**
         * 包裹流转状态
         */
        private Integer orderStatus;

        /**
         * 收货人姓名
         */
        private String receiverUserName;

        /**
         * 收货人手机号码
         */
        private String receiverUserTel;

        /**
         * 收货地址 完整地址
         */
        private String receiverAddress;

        /**
         * 接单客户
         */
        private String takeOrderUserName;

        /**
         * 接单客户手机号码 电话或者加密手机号码
         */
        private String takeOrderUserTel;

        /**
         * 包裹明细的渠道服务编码，如京东是配送包裹ID 如果指定逆向服务，必须传递该属性。
         */
        private String channelServiceCode;

        /**
         * 物流单号
         */
        private String expressNo;

        /**
         * 实付金额 格式是 XX元
         */
        @JSONField(format = "0.00")
        private Double payAmount;

        /**
         * 是否锁单 1：锁单 2：非锁单
         */
        private Integer isLockOrder;

        /**
         * 逆向包裹状态
         */
        private Integer orderReturnStatus;

        /**
         * 售后流水号
         */
        private String returnCode;
    }
}
