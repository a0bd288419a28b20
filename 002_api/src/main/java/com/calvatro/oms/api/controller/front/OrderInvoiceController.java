package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 前台发票接口（/order/invoice）
 */
@RestController
public class OrderInvoiceController extends AbstractOrderInvoiceController {
}
