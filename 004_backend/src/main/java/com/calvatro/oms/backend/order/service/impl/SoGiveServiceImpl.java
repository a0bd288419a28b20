/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoGivePO records, with the
 * PO class used as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoGiveMapper;
import com.calvatro.oms.backend.order.model.po.SoGivePO;
import com.calvatro.oms.backend.order.service.SoGiveService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单赠送（积分等）
 */
@Service
public class SoGiveServiceImpl extends OdyEntityService<SoGivePO, SoGivePO, PageQueryArgs, QueryArgs, SoGiveMapper>
        implements SoGiveService {

    @Resource
    private SoGiveMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoGiveMapper getMapper() {
        return this.mapper;
    }
}
