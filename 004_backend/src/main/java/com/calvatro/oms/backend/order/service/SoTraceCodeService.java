package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoTraceCodePO;
import com.calvatro.oms.backend.order.model.vo.SoTraceCodeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单商品追溯码
 */
public interface SoTraceCodeService extends IBaseService<SoTraceCodePO, SoTraceCodeVO, PageQueryArgs, QueryArgs> {
}
