package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderTeamPO;

/**
 * 团队订单
 */
public interface SoOrderTeamMapper extends BaseJdbcMapper<SoOrderTeamPO, Long> {
}
