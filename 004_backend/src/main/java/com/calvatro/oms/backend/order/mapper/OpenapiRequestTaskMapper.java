package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskPO;

/**
 * 开放接口请求任务
 */
public interface OpenapiRequestTaskMapper extends BaseJdbcMapper<OpenapiRequestTaskPO, Long> {
}
