/*
 * Defines the request payloads for order event syncs as nested static classes inside a holder that
 * cannot be instantiated. Each payload extends ChannelSpecialField, which itself extends
 * OrderCommonField, so every event carries the common order identifiers plus the two channel
 * fields. Lombok @Data generates getters, setters, equals, hashCode and toString for each class.
 * The Bean Validation annotations only declare rules; they are checked when a caller runs a
 * validator on the object, and the keys in braces are resolved through the validator's message
 * interpolator.
 */
package com.calvatro.oms.backend.common.model.dto.event.request;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

public class OrderEventRequest {

    /**
     * The private constructor blocks instantiation; only the nested static classes are meant to be
     * created.
     */
    private OrderEventRequest() {
    }

    @Data
    public static class OrderCommonField {
        @NotBlank(message = "{NotBlank.OrderCommonField.orderCode}")
        private String orderCode;
        private String outOrderCode;
        @NotBlank(message = "{NotBlank.OrderCommonField.sysSource}")
        private String sysSource;
        /**
         * storeId, channelMode and pushSource carry no constraints, so a validated request may
         * leave them null.
         */
        private Long storeId;
        private String channelMode;
        private String pushSource;
    }

    @Data
    public static class ChannelSpecialField extends OrderCommonField {
        private String serProdNo;
        private String serBizNo;
    }

    @Data
    public static class OrderSync extends ChannelSpecialField {
    }

    @Data
    public static class OrderStatusSync extends ChannelSpecialField {
        /**
         * Unconstrained, so a null status passes validation.
         */
        private Integer orderStatus;
    }

    @Data
    public static class OrderPayStatusSync extends ChannelSpecialField {
        @NotNull(message = "{NotNull.OrderPayStatusSync.orderPaymentStatus}")
        private Integer orderPaymentStatus;
        @NotBlank(message = "{NotBlank.OrderPayStatusSync.orderPaymentConfirmDate}")
        private String orderPaymentConfirmDate;
        private BigDecimal payAmount;
        private String paymentNo;
        private Integer paymentChannel;
        private String paymentChannelDesc;
    }

    @Data
    public static class OrderRxAuditStatusSync extends ChannelSpecialField {
        @NotNull(message = "{NotNull.OrderRxAuditStatusSync.customerServiceCheck}")
        private Integer customerServiceCheck;
        private Integer pharmacistCheck;
        @NotBlank(message = "{NotBlank.OrderRxAuditStatusSync.customerServiceCheckTime}")
        private String customerServiceCheckTime;
        private String pharmacistCheckTime;
        private String pharmacistReason;
        private String customerServiceReason;
        private String customerServiceCheckTitle;
        private String pharmacistCheckTitle;
    }

    @Data
    public static class ConfirmOrderSync extends ChannelSpecialField {

        /**
         * Uses the Boolean wrapper, so null is a third state next to true and false, and nothing
         * here requires it to be set.
         */
        private Boolean isAgreed;
        private String reason;
    }

    @Data
    public static class OrderPickingStatusSync extends ChannelSpecialField {
    }

    @Data
    public static class OrderDeliverySync extends ChannelSpecialField {
        private Integer deliveryMode;
        private String selfPickCode;
        @NotEmpty(message = "{NotEmpty.OrderDeliverySync.orderPackageList}")
        private List<OrderPackageBean> orderPackageList;
        private Boolean isDeliveryCompleted;

        @Data
        public static class OrderPackageBean {
            @NotBlank(message = "{NotBlank.OrderPackageBean.deliveryCompanyId}")
            private String deliveryCompanyId;
            @NotBlank(message = "{NotBlank.OrderPackageBean.deliveryCompanyName}")
            private String deliveryCompanyName;
            @NotBlank(message = "{NotBlank.OrderPackageBean.deliveryExpressNbr}")
            private String deliveryExpressNbr;
            @NotBlank(message = "{NotBlank.OrderPackageBean.orderLogisticsTime}")
            private String orderLogisticsTime;
            private String goodReceiverMobile;
            private String customerCode;
            private String riderPhone;
            private String riderName;
            private Integer deliveryMode;
            /**
             * Each package must list at least one detail line, so a null or empty detail list
             * fails validation.
             */
            @NotEmpty(message = "{NotEmpty.OrderPackageBean.orderPackageDetailList}")
            private List<OrderPackageDetailBean> orderPackageDetailList;

            @Data
            public static class OrderPackageDetailBean {
                @NotNull(message = "{NotNull.OrderPackageDetailBean.storeMpId}")
                private Long storeMpId;
                private Long mpId;
                @NotBlank(message = "{NotBlank.OrderPackageDetailBean.code}")
                private String code;
                @NotBlank(message = "{NotBlank.OrderPackageDetailBean.outSkuCode}")
                private String outSkuCode;
                @NotBlank(message = "{NotBlank.OrderPackageDetailBean.outSpuCode}")
                private String outSpuCode;
                @NotBlank(message = "{NotBlank.OrderPackageDetailBean.productCname}")
                private String productCname;
                @NotNull(message = "{NotNull.OrderPackageDetailBean.productItemOutNum}")
                private BigDecimal productItemOutNum;
                private Long combineStoreMpId;
            }
        }
    }

    @Data
    public static class LogisticStatusSync extends ChannelSpecialField {
        @NotBlank(message = "{NotBlank.LogisticStatusSync.deliveryCompanyId}")
        private String deliveryCompanyId;
        @NotBlank(message = "{NotBlank.LogisticStatusSync.deliveryCompanyName}")
        private String deliveryCompanyName;
        @NotBlank(message = "{NotBlank.LogisticStatusSync.deliveryExpressNbr}")
        private String deliveryExpressNbr;
        @NotNull(message = "{NotNull.LogisticStatusSync.packageStatus}")
        private Integer packageStatus;
        @NotBlank(message = "{NotBlank.LogisticStatusSync.packageStatusDesc}")
        private String packageStatusDesc;
        @NotBlank(message = "{NotBlank.LogisticStatusSync.logisticsTime}")
        private String logisticsTime;
        private String deliverMobile;
        private String deliverName;
    }

    @Data
    public static class OrderCompleteStatusSync extends ChannelSpecialField {
        @NotBlank(message = "{NotBlank.OrderCompleteStatusSync.orderCompleteDate}")
        private String orderCompleteDate;
    }

    @Data
    public static class OrderCancelSync extends ChannelSpecialField {
        @NotBlank(message = "{NotBlank.OrderCancelSync.orderCancelDate}")
        private String orderCancelDate;
        @NotBlank(message = "{NotBlank.OrderCancelSync.orderCsCancelReason}")
        private String orderCsCancelReason;
        private String defineCancelReason;
        private String orderCsCancelReasonCode;
    }

    @Data
    public static class OrderInvoiceSync extends ChannelSpecialField {
        private List<OrderInvoiceDetail> orderInvoiceDetailList;

        @Data
        public static class OrderInvoiceDetail {
            private String invoiceCode;
            /**
             * uploadType must be present and pdfImgUrl must be non-blank; invoiceCode and
             * invoiceStatus are optional.
             */
            @NotNull(message = "{NotNull.OrderInvoiceSync.uploadType}")
            private Integer uploadType;
            @NotBlank(message = "{NotBlank.OrderInvoiceSync.pdfImgUrl}")
            private String pdfImgUrl;
            // 0:已签收  1:已退回
            private Integer invoiceStatus;
        }
    }

    @Data
    public static class AfterSaleOrderSync extends ChannelSpecialField {
        /**
         * Here returnCode is required and outReturnCode is optional; AfterSaleOrderStatusSync
         * below keeps the same split.
         */
        @NotBlank(message = "{NotBlank.AfterSaleOrderSync.returnCode}")
        private String returnCode;

        private String outReturnCode;
    }

    @Data
    public static class AfterSaleOrderStatusSync extends ChannelSpecialField {
        private String outReturnCode;
        @NotBlank(message = "{NotBlank.AfterSaleOrderStatusSync.returnCode}")
        private String returnCode;
        // 0=待审核;1=待补充信息 ;2=待收货;3=已收货 ;4=退款中;5=已退款 10=废弃
        @NotNull(message = "{NotNull.AfterSaleOrderStatusSync.returnStatus}")
        private Integer returnStatus;
        /**
         * A status description is required alongside the numeric returnStatus. The two are
         * validated separately, so nothing checks that they match.
         */
        @NotBlank(message = "{NotBlank.AfterSaleOrderStatusSync.returnStatusDesc}")
        private String returnStatusDesc;
        private String orderRefuseReason;
        private String orderRefuseReasonDesc;
        private String customerReturnReason;
        private String auditReason;
        private String auditTime;
        private String returnReason;
        private String returnReasonDesc;
        // 是否锁单（0:否 1:是）
        private Integer isLockOrder;
        private Integer type;
    }

    @Data
    public static class RefundCompleteStatusSync extends ChannelSpecialField {
        /**
         * The refund is identified by the required refundmentCode; returnCode is optional, so a
         * refund can be reported without a linked return.
         */
        @NotBlank(message = "{NotBlank.RefundCompleteStatusSync.refundmentCode}")
        private String refundmentCode;
        private String returnCode;
        @NotBlank(message = "{NotBlank.RefundCompleteStatusSync.refundmentTime}")
        private String refundmentTime;
        /**
         * amount must be present; as with the other BigDecimal fields, its sign and scale are not
         * checked.
         */
        @NotNull(message = "{NotNull.RefundCompleteStatusSync.amount}")
        private BigDecimal amount;
        @NotBlank(message = "{NotBlank.RefundCompleteStatusSync.voucher}")
        private String voucher;
    }

    @Data
    public static class CancelDeliveryOrderSync extends ChannelSpecialField {
        private String mtPeisongId;
        // 0000 配送单被拒或超时;3002 商家配送-物流异常/快递包裹丢失报警;3031 用户已经签收;3040 商家配送-配送超时;3042 未联系到顾客;3043 用户不接电话;3044 用户其他;3050 商家配送-商家已出餐但配送员未配送;0010 其他
        private String cancelReasonId;
        private String cancelReason;
    }

    @Data
    public static class DeliverystatusSync extends ChannelSpecialField{

        // 配送状态
        private Integer status;
        private String riderPhone;
        private String riderName;
        /**
         * 渠道类型
         */
        private Integer logisticsType;
    }
}
