package com.calvatro.oms.api.controller.pos;

import org.springframework.web.bind.annotation.RestController;

/**
 * POS订单接口（/posOrder）
 */
@RestController
public class PosOrderController extends AbstractPosOrderController {
}
