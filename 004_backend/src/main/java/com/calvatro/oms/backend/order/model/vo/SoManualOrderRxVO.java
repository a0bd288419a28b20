package com.calvatro.oms.backend.order.model.vo;

/**
 * SoManualOrderRx 视图对象：手工单的处方信息，字段同订单处方 SoOrderRxVO
 */
public class SoManualOrderRxVO extends SoOrderRxVO {
}
