package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.XxSoPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 线下订单
 */
public interface XxSoService extends IBaseService<XxSoPO, XxSoPO, PageQueryArgs, QueryArgs> {
}
