/*
 * Spring service for rebate orders. It parameterises OdyEntityService with SoRebatePO as both
 * entity type and view type and with SoRebateMapper. It only overrides getMapper to return the
 * injected mapper and inherits everything else.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoRebateMapper;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.service.SoRebateService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 返利订单
 */
@Service
public class SoRebateServiceImpl extends OdyEntityService<SoRebatePO, SoRebatePO, PageQueryArgs, QueryArgs, SoRebateMapper>
        implements SoRebateService {

    @Resource
    private SoRebateMapper mapper;

    @Override
    public SoRebateMapper getMapper() {
        return this.mapper;
    }
}
