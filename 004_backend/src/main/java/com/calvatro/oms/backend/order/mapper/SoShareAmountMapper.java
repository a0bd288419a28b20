package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;

/**
 * 订单分摊金额
 */
public interface SoShareAmountMapper extends BaseJdbcMapper<SoShareAmountPO, Long> {
}
