/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoInfoPO records. It uses
 * the PO as its view type and implements no service interface of its own.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoInfoMapper;
import com.calvatro.oms.backend.order.model.po.SoInfoPO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单中间数据
 */
@Service
public class SoInfoServiceImpl extends OdyEntityService<SoInfoPO, SoInfoPO, PageQueryArgs, QueryArgs, SoInfoMapper> {

    @Resource
    private SoInfoMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base.
     */
    @Override
    public SoInfoMapper getMapper() {
        return this.mapper;
    }
}
