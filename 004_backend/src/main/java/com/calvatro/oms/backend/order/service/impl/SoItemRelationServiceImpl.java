/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoItemRelationPO records,
 * with the PO class used as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.service.SoItemRelationService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单商品关系（系列/组合商品）
 */
@Service
public class SoItemRelationServiceImpl extends OdyEntityService<SoItemRelationPO, SoItemRelationPO, PageQueryArgs, QueryArgs, SoItemRelationMapper>
        implements SoItemRelationService {

    @Resource
    private SoItemRelationMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoItemRelationMapper getMapper() {
        return this.mapper;
    }
}
