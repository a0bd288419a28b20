package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoTraceCodePO;

/**
 * 订单商品追溯码
 */
public interface SoTraceCodeMapper extends BaseJdbcMapper<SoTraceCodePO, Long> {
}
