package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 前台订单接口（/order/so）
 */
@RestController
public class FrontOrderController extends AbstractFrontOrderController {
}
