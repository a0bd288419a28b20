package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertPO;

/**
 * 超时预警
 */
public interface TimeoutAlertMapper extends BaseJdbcMapper<TimeoutAlertPO, Long> {
}
