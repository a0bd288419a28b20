package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.ExceptionWorkOrderPO;

/**
 * 异常工单
 */
public interface ExceptionWorkOrderMapper extends BaseJdbcMapper<ExceptionWorkOrderPO, Long> {
}
