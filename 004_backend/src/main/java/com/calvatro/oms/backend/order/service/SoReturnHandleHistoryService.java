package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 售后协商历史
 */
public interface SoReturnHandleHistoryService extends IBaseService<SoReturnHandleHistoryPO, SoReturnHandleHistoryVO, PageQueryArgs, QueryArgs> {
}
