package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;

/**
 * 订单优惠券
 */
public interface SoCouponMapper extends BaseJdbcMapper<SoCouponPO, Long> {
}
