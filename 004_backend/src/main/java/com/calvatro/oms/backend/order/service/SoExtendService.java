package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单扩展信息
 */
public interface SoExtendService extends IBaseService<SoExtendPO, SoExtendPO, PageQueryArgs, QueryArgs> {
}
