package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoLogisticsModifyLogPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 包裹物流中转异常（改派）记录
 */
public interface SoLogisticsModifyLogService extends IBaseService<SoLogisticsModifyLogPO, SoLogisticsModifyLogPO, PageQueryArgs, QueryArgs> {
}
