/*
 * Generic entity service for offline order rows, using XxSoPO as both stored and view type;
 * OdyEntityService performs all data access, and this class only supplies the injected XxSoMapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.XxSoMapper;
import com.calvatro.oms.backend.order.model.po.XxSoPO;
import com.calvatro.oms.backend.order.service.XxSoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 线下订单
 */
@Service
public class XxSoServiceImpl extends OdyEntityService<XxSoPO, XxSoPO, PageQueryArgs, QueryArgs, XxSoMapper>
        implements XxSoService {

    @Resource
    private XxSoMapper mapper;

    @Override
    public XxSoMapper getMapper() {
        return this.mapper;
    }
}
