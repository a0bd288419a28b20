package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;

/**
 * 订单支付流水
 */
public interface SoOrderpayFllowMapper extends BaseJdbcMapper<SoOrderpayFllowPO, Long> {
}
