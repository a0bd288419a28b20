package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PopCallBackLogPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 三方（POP）回调日志
 */
public interface PopCallBackLogService extends IBaseService<PopCallBackLogPO, PopCallBackLogPO, PageQueryArgs, QueryArgs> {
}
