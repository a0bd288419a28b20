package com.calvatro.oms.api.controller.wms;

import org.springframework.web.bind.annotation.RestController;

/**
 * WMS出库回传（/open/wms/do）
 */
@RestController
public class WmsDoController extends AbstractWmsDoController {
}
