/*
 * Passes a promotion payment-status update request to SoaSdk.invoke, logs the order code together
 * with the result, and returns the result unchanged as an Object.
 */
package com.calvatro.oms.backend.order.soa.facade.promotion;

import com.calvatro.common.utils.log.LogUtils;

import ody.soa.SoaSdk;
import ody.soa.promotion.request.PromotionSOUpdateOrderPaymentPromStatusBySORequest;

import org.slf4j.Logger;

/**
 * 促销中心调用
 */
public final class PromotionFacade {

    private static final Logger LOGGER = LogUtils.getLogger(PromotionFacade.class);

    /**
     * The class has no instances; its single method is static.
     */
    private PromotionFacade() {
    }

    /**
     * 订单支付后更新促销的支付状态
     */
    public static Object updateOrderPaymentPromStatusBySO(PromotionSOUpdateOrderPaymentPromStatusBySORequest request) {
        Object result = SoaSdk.invoke(request);
        LOGGER.info("更新促销支付状态 订单:{} 结果:{}", request.getOrderCode(), result);
        return result;
    }
}
