package com.calvatro.oms.backend.order.model.po.pop;

/**
 * PddOrderInvoice 请求对象
 */
public class PddOrderInvoicePO extends BasePO {
}
