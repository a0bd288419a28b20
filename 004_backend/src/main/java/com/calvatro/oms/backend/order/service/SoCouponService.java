package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单使用的优惠券
 */
public interface SoCouponService extends IBaseService<SoCouponPO, SoCouponPO, PageQueryArgs, QueryArgs> {
}
