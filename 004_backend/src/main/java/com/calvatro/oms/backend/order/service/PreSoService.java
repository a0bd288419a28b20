package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.vo.PreSoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 预订单（三方平台原始订单）
 */
public interface PreSoService extends IBaseService<PreSoPO, PreSoVO, PageQueryArgs, QueryArgs> {
}
