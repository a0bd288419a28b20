package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PreSoItemPO;

/**
 * 预订单明细
 */
public interface PreSoItemMapper extends BaseJdbcMapper<PreSoItemPO, Long> {
}
