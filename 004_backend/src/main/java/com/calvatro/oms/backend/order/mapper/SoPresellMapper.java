package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;

/**
 * 预售订单
 */
public interface SoPresellMapper extends BaseJdbcMapper<SoPresellPO, Long> {
}
