/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoExtendPO records, with the
 * PO class used as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoExtendMapper;
import com.calvatro.oms.backend.order.model.po.SoExtendPO;
import com.calvatro.oms.backend.order.service.SoExtendService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单扩展信息
 */
@Service
public class SoExtendServiceImpl extends OdyEntityService<SoExtendPO, SoExtendPO, PageQueryArgs, QueryArgs, SoExtendMapper>
        implements SoExtendService {

    @Resource
    private SoExtendMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoExtendMapper getMapper() {
        return this.mapper;
    }
}
