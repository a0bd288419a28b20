package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;

import org.apache.ibatis.annotations.Param;

/**
 * 订单优惠券明细
 */
public interface SoCouponItemMapper extends BaseJdbcMapper<SoCouponItemPO, Long> {

    /**
     * 订单的平台/商家分摊优惠合计
     */
    SoCouponItemPO getSoDiscountAmount(@Param("orderCode") String orderCode);
}
