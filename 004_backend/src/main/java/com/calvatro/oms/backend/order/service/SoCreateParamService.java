package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoCreateParamPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 下单参数
 */
public interface SoCreateParamService extends IBaseService<SoCreateParamPO, SoCreateParamPO, PageQueryArgs, QueryArgs> {
}
