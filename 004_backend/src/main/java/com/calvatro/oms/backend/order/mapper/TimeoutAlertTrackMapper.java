package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertTrackPO;

/**
 * 超时预警跟踪
 */
public interface TimeoutAlertTrackMapper extends BaseJdbcMapper<TimeoutAlertTrackPO, Long> {
}
