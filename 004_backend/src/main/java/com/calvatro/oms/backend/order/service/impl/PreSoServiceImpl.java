/*
 * Plain entity service for pre-orders that declares no operations of its own: what it offers is
 * inherited from OdyEntityService, with PreSoPO as the stored type and PreSoVO as the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.vo.PreSoVO;
import com.calvatro.oms.backend.order.service.PreSoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 预订单（三方平台原始订单）
 */
@Service
public class PreSoServiceImpl extends OdyEntityService<PreSoPO, PreSoVO, PageQueryArgs, QueryArgs, PreSoMapper>
        implements PreSoService {

    @Resource
    private PreSoMapper mapper;

    /**
     * The base class reaches the pre-order table only through this mapper.
     */
    @Override
    public PreSoMapper getMapper() {
        return this.mapper;
    }
}
