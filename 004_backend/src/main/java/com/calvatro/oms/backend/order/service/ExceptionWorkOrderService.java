package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.ExceptionWorkOrderPO;
import com.calvatro.oms.backend.order.model.vo.ExceptionWorkOrderVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 异常工单
 */
public interface ExceptionWorkOrderService extends IBaseService<ExceptionWorkOrderPO, ExceptionWorkOrderVO, PageQueryArgs, QueryArgs> {
}
