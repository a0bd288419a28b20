package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertRunPO;

/**
 * 超时预警运行
 */
public interface TimeoutAlertRunMapper extends BaseJdbcMapper<TimeoutAlertRunPO, Long> {
}
