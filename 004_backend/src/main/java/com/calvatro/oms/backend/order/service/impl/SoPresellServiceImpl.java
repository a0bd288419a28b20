/*
 * Spring service for presale orders. It binds OdyEntityService to SoPresellPO, which serves as
 * both the entity type and the view type, together with standard query arguments and
 * SoPresellMapper. getMapper returns the injected mapper, and no other logic is added.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoPresellMapper;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 预售订单
 */
@Service
public class SoPresellServiceImpl extends OdyEntityService<SoPresellPO, SoPresellPO, PageQueryArgs, QueryArgs, SoPresellMapper>
        implements SoPresellService {

    @Resource
    private SoPresellMapper mapper;

    @Override
    public SoPresellMapper getMapper() {
        return this.mapper;
    }
}
