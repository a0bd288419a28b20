/*
 * Declares two operations: reacting to a PopSignRequest together with delivery status data, and
 * sending an order identified by its code.
 */
package com.calvatro.oms.api.business.meituan.service;

import com.calvatro.oms.backend.order.model.dto.jzt.DeliveryStatusDTO;

import ody.soa.oms.request.PopSignRequest;

public interface MeituanPackageService {
    void popStatusChanged(PopSignRequest request, DeliveryStatusDTO deliveryStatusDTO) throws Exception;

    void sendOrder(String orderCode) throws Exception;
}
