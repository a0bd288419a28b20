package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;

/**
 * 返利订单
 */
public interface SoRebateMapper extends BaseJdbcMapper<SoRebatePO, Long> {
}
