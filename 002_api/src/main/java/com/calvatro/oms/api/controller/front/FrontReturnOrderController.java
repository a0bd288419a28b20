package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 前台售后接口（/order/soReturn）
 */
@RestController
public class FrontReturnOrderController extends AbstractFrontReturnOrderController {
}
