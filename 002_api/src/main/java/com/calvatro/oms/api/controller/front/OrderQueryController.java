package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 订单查询接口（/order）
 */
@RestController
public class OrderQueryController extends AbstractOrderQueryController {
}
