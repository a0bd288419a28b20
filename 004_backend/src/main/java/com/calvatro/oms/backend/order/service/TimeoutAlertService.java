package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.TimeoutAlertPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 超时预警
 */
public interface TimeoutAlertService extends IBaseService<TimeoutAlertPO, TimeoutAlertPO, PageQueryArgs, QueryArgs> {
}
