package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.XxSoItemPO;

/**
 * 线下订单明细
 */
public interface XxSoItemMapper extends BaseJdbcMapper<XxSoItemPO, Long> {
}
