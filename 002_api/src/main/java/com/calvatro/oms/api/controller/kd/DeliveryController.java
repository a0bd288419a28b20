package com.calvatro.oms.api.controller.kd;

import org.springframework.web.bind.annotation.RestController;

/**
 * 快递物流推送回调（/open/delivery）
 */
@RestController
public class DeliveryController extends AbstractDeliveryController {
}
