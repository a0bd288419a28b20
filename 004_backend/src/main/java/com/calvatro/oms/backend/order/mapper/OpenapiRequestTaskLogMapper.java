package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskLogPO;

/**
 * 开放接口请求任务日志
 */
public interface OpenapiRequestTaskLogMapper extends BaseJdbcMapper<OpenapiRequestTaskLogPO, Long> {
}
