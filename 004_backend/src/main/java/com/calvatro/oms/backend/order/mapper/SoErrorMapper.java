package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoErrorPO;

/**
 * 订单处理异常记录
 */
public interface SoErrorMapper extends BaseJdbcMapper<SoErrorPO, Long> {
}
