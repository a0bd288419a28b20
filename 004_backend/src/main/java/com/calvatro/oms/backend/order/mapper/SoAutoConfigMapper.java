package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;

/**
 * 订单自动化配置
 */
public interface SoAutoConfigMapper extends BaseJdbcMapper<SoAutoConfigPO, Long> {
}
