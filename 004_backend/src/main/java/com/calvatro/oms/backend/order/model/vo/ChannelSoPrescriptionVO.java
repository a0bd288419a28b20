/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for these four string
 * identifiers.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 审方状态通知
 */
@Data
public class ChannelSoPrescriptionVO implements Serializable {
    private String orderCode;

    private String outOrderCode;

    private String sysSource;

    private String storeId;

}
