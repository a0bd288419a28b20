package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;

/**
 * 退款单
 */
public interface RefundmentMapper extends BaseJdbcMapper<RefundmentPO, Long> {
}
