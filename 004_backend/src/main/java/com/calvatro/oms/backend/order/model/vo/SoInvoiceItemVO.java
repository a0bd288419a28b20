package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoInvoiceItem 视图对象
 */
public class SoInvoiceItemVO implements Serializable {
}
