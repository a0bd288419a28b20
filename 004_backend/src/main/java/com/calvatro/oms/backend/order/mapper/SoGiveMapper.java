package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoGivePO;

/**
 * 订单赠送（积分等）
 */
public interface SoGiveMapper extends BaseJdbcMapper<SoGivePO, Long> {
}
