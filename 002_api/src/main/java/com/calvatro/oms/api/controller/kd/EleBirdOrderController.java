package com.calvatro.oms.api.controller.kd;

import org.springframework.web.bind.annotation.RestController;

/**
 * 蜂鸟配送状态回调（/open/eleBird）
 */
@RestController
public class EleBirdOrderController extends AbstractEleBirdOrderController {
}
