package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPointExchangePO;

/**
 * 积分兑换商品的兑换数量
 */
public interface SoItemPointExchangeMapper extends BaseJdbcMapper<SoItemPointExchangePO, Long> {
}
