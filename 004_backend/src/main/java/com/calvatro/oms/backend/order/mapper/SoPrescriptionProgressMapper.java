package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;

/**
 * 处方进度
 */
public interface SoPrescriptionProgressMapper extends BaseJdbcMapper<SoPrescriptionProgressPO, Long> {
}
