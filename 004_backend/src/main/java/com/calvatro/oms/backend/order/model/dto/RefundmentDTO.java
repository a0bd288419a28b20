package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * Refundment 数据传输对象
 */
public class RefundmentDTO implements Serializable {
}
