package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 开放发票接口（/open/order）
 */
@RestController
public class OpenOrderInvoiceController extends AbstractOpenOrderInvoiceController {
}
