package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 返利订单
 */
public interface SoRebateService extends IBaseService<SoRebatePO, SoRebatePO, PageQueryArgs, QueryArgs> {
}
