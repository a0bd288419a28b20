/*
 * Maps an order type code to the name of its order flow by looking it up in SoFlow under an
 * "SO_"-prefixed key.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.service.SoTypeService;
import com.calvatro.oms.backend.order.support.flow.SoFlow;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 订单类型
 */
@Service
public class SoTypeServiceImpl implements SoTypeService {

    private static final String FLOW_PREFIX = "SO_";

    @Override
    public String getOrderFlow(String orderType) {
        if (StringUtils.isBlank(orderType)) {
            return null;
        }
        // Example: " X " is trimmed and looked up as "SO_X"; blank input and an unknown key both
        // give null.
        SoFlow flow = SoFlow.get(FLOW_PREFIX + orderType.trim());
        return flow == null ? null : flow.getName();
    }
}
