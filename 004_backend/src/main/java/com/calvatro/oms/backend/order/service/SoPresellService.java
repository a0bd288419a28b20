package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 预售订单
 */
public interface SoPresellService extends IBaseService<SoPresellPO, SoPresellPO, PageQueryArgs, QueryArgs> {
}
