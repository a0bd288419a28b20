package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;

/**
 * 订单明细关系
 */
public interface SoItemRelationMapper extends BaseJdbcMapper<SoItemRelationPO, Long> {
}
