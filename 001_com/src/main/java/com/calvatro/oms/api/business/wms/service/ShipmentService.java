package com.calvatro.oms.api.business.wms.service;

import com.calvatro.oms.api.business.wms.model.dto.ShipmentResultDTO;

/**
 * WMS 出库（发货）结果
 */
public interface ShipmentService {

    /**
     * WMS 出库结果同步为订单包裹：有发货单时按发货单确认发货，否则按订单商品行发货
     */
    void syncPackageWithTx(ShipmentResultDTO dto);
}
