package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoCreateParamPO;

/**
 * 下单参数
 */
public interface SoCreateParamMapper extends BaseJdbcMapper<SoCreateParamPO, Long> {
}
