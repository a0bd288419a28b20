/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoCreateParamPO records,
 * with the PO class used as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoCreateParamMapper;
import com.calvatro.oms.backend.order.model.po.SoCreateParamPO;
import com.calvatro.oms.backend.order.service.SoCreateParamService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 下单参数
 */
@Service
public class SoCreateParamServiceImpl extends OdyEntityService<SoCreateParamPO, SoCreateParamPO, PageQueryArgs, QueryArgs, SoCreateParamMapper>
        implements SoCreateParamService {

    @Resource
    private SoCreateParamMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoCreateParamMapper getMapper() {
        return this.mapper;
    }
}
