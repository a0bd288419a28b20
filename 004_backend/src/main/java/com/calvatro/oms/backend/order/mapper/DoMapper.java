package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.DoPO;

/**
 * 发货单
 */
public interface DoMapper extends BaseJdbcMapper<DoPO, Long> {
}
