/*
 * Spring service for after-sale negotiation history records. It binds OdyEntityService to a
 * separate PO and VO pair, to standard paged and plain query arguments, and to
 * SoReturnHandleHistoryMapper. getMapper returns the mapper injected by @Resource, and the class
 * defines no further methods.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoReturnHandleHistoryMapper;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 售后协商历史
 */
@Service
public class SoReturnHandleHistoryServiceImpl extends OdyEntityService<SoReturnHandleHistoryPO, SoReturnHandleHistoryVO, PageQueryArgs, QueryArgs, SoReturnHandleHistoryMapper>
        implements SoReturnHandleHistoryService {

    @Resource
    private SoReturnHandleHistoryMapper mapper;

    @Override
    public SoReturnHandleHistoryMapper getMapper() {
        return this.mapper;
    }
}
