package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单营销关联申报
 */
public interface SoPromotionItemService extends IBaseService<SoPromotionItemPO, SoPromotionItemPO, PageQueryArgs, QueryArgs> {
}
