package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单商品行使用的优惠券
 */
public interface SoCouponItemService extends IBaseService<SoCouponItemPO, SoCouponItemPO, PageQueryArgs, QueryArgs> {
}
