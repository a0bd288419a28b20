package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoGivePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单赠送（积分等）
 */
public interface SoGiveService extends IBaseService<SoGivePO, SoGivePO, PageQueryArgs, QueryArgs> {
}
