/*
 * Generic entity service for order trace-code rows: OdyEntityService does all reading and writing,
 * and this class only supplies the Spring-injected SoTraceCodeMapper through the getMapper
 * override.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoTraceCodeMapper;
import com.calvatro.oms.backend.order.model.po.SoTraceCodePO;
import com.calvatro.oms.backend.order.model.vo.SoTraceCodeVO;
import com.calvatro.oms.backend.order.service.SoTraceCodeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单商品追溯码
 */
@Service
public class SoTraceCodeServiceImpl extends OdyEntityService<SoTraceCodePO, SoTraceCodeVO, PageQueryArgs, QueryArgs, SoTraceCodeMapper>
        implements SoTraceCodeService {

    @Resource
    private SoTraceCodeMapper mapper;

    /**
     * Returns the injected instance as is; nothing is created per call.
     */
    @Override
    public SoTraceCodeMapper getMapper() {
        return this.mapper;
    }
}
