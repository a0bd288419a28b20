package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.OrderFlowLogPO;

/**
 * 订单流转日志
 */
public interface OrderFlowLogMapper extends BaseJdbcMapper<OrderFlowLogPO, Long> {
}
