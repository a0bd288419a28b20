package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单商品关系（系列/组合商品）
 */
public interface SoItemRelationService extends IBaseService<SoItemRelationPO, SoItemRelationPO, PageQueryArgs, QueryArgs> {
}
