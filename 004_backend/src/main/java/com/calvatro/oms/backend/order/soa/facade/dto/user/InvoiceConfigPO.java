package com.calvatro.oms.backend.order.soa.facade.dto.user;

import java.io.Serializable;

/**
 * InvoiceConfig 请求对象
 */
public class InvoiceConfigPO implements Serializable {
}
