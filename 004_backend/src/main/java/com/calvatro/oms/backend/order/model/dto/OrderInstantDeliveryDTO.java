/*
 * Carries one delivery callback for an order: the order code, remark, delivery mode and channel
 * code at the top level, plus a nested DeliveryInfo holding the package code, delivery and order
 * identifiers, status code, courier details and cancellation reason. Both classes extend
 * AbstractDTO and are plain mutable beans. The javax.validation annotations limit string lengths
 * and the mode's digits, while the Swagger required flags only document fields and enforce
 * nothing.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

@ApiModel("即时配送-配送信息回传DTO")
public class OrderInstantDeliveryDTO  extends AbstractDTO {

    /**
     * 订单编号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value="订单编号",notes="最大长度：20",required = true)
    private String orderCode;

    /**
     * 备注
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value="备注",notes="最大长度：100")
    private String remark;

    /**
     * 配送方式：1物流配送，2 自配送
     */
    @Digits(integer = 1, fraction = 0)
    @ApiModelProperty(value="配送方式1：物流配送，2 自配送",notes="最大长度：1",required = true)
    private Integer deliveryMode;

    /**
     * 渠道Code 固定为MDT
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value="固定为MDT",notes="最大长度：20",required = true)
    private String channelCode;

    @ApiModelProperty(value="包裹信息",required = true)
    private DeliveryInfo deliveryInfo;


    /**
     * Static nested class, so it can be created and deserialized without an outer instance; status
     * is an Integer meant to hold one of the listed codes, and no constraint limits it to them.
     */
    @ApiModel("包裹信息")
    public static class DeliveryInfo extends AbstractDTO {
        /**
         * 包裹号
         */
        @Size(min = 0, max = 20)
        @ApiModelProperty(value="包裹号",notes="最大长度：20",required = true)
        private String packageCode;

        /**
         * 配送活动标识
         */
        @Size(min = 0, max = 50)
        @ApiModelProperty(value="配送活动标识",notes="最大长度：50",required = true)
        private String deliveryId;

        /**
         * 美团配送内部订单id
         */
        @Size(min = 0, max = 20)
        @ApiModelProperty(value="美团配送内部订单id",notes="最大长度：20")
        private String mtPeisongId;

        /**
         * 外部订单号
         */
        @Size(min = 0, max = 50)
        @ApiModelProperty(value="外部订单号",notes="最大长度：50")
        private String orderId;

        /**
         * 状态代码
         * 可选值为 0：待调度  20：已接单 30：已取货 50：已送达 99：已取消
         */
        @ApiModelProperty(value = "状态代码，可选值为 0：待调度  20：已接单  30：已取货  50：已送达  99：已取消")
        private Integer status;

        /**
         * 配送员姓名
         */
        @Size(min = 0, max = 20)
        @ApiModelProperty(value="配送员姓名",notes="最大长度：20")
        private String courierName;

        /**
         * 配送人手机号（自配送时）
         */
        @Size(min = 0, max = 20)
        @ApiModelProperty(value="配送人手机号（自配送时）",notes="最大长度：20")
        private String courierPhone;

        /**
         * 取消原因ID
         */
        @Size(min = 0, max = 20)
        @ApiModelProperty(value="取消原因ID",notes="最大长度：20")
        private String cancelReasonId;

        /**
         * 取消原因详情
         */
        @Size(min = 0, max = 100)
        @ApiModelProperty(value="取消原因详情",notes="最大长度：100")
        private String cancelReason;

        /**
         * 时间戳
         */
        @ApiModelProperty("时间戳")
        private Long timestamp;

        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getMtPeisongId() {
            return mtPeisongId;
        }

        public void setMtPeisongId(String mtPeisongId) {
            this.mtPeisongId = mtPeisongId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns the raw status code exactly as stored; a value outside 0, 20, 30, 50 and 99
         * comes back unchanged, and null is returned when it was never set.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getCourierName() {
            return courierName;
        }

        public void setCourierName(String courierName) {
            this.courierName = courierName;
        }

        public String getCourierPhone() {
            return courierPhone;
        }

        public void setCourierPhone(String courierPhone) {
            this.courierPhone = courierPhone;
        }

        public String getCancelReasonId() {
            return cancelReasonId;
        }

        public void setCancelReasonId(String cancelReasonId) {
            this.cancelReasonId = cancelReasonId;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        /**
         * Stored as given with no unit conversion; null when it was not set.
         */
        public Long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }


    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * No check pins the value to MDT; any string up to 20 characters is kept.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * Stores the given instance by reference, so later edits made through another handle to it
     * show here.
     */
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
