package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoRxSignTaskPO;

/**
 * 处方药师签名任务
 */
public interface SoRxSignTaskMapper extends BaseJdbcMapper<SoRxSignTaskPO, Long> {
}
