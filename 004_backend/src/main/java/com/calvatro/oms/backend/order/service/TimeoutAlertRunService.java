package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.TimeoutAlertRunPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 超时预警执行记录
 */
public interface TimeoutAlertRunService extends IBaseService<TimeoutAlertRunPO, TimeoutAlertRunPO, PageQueryArgs, QueryArgs> {
}
