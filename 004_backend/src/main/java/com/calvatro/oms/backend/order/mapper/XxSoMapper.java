package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.XxSoPO;

/**
 * 线下订单
 */
public interface XxSoMapper extends BaseJdbcMapper<XxSoPO, Long> {
}
