package com.calvatro.oms.api.controller.front;

import org.springframework.web.bind.annotation.RestController;

/**
 * 运费接口（/freight）
 */
@RestController
public class FreightController extends AbstractFreightController {
}
