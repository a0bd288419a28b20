/*
 * Service for the log of package logistics transfer exceptions (reassignment). It adds no logic of
 * its own and returns the injected mapper through getMapper, so the inherited OdyEntityService
 * operations run against it. The same PO type serves as both the stored type and the view type
 * here.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoLogisticsModifyLogMapper;
import com.calvatro.oms.backend.order.model.po.SoLogisticsModifyLogPO;
import com.calvatro.oms.backend.order.service.SoLogisticsModifyLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 包裹物流中转异常（改派）记录
 */
@Service
public class SoLogisticsModifyLogServiceImpl extends OdyEntityService<SoLogisticsModifyLogPO, SoLogisticsModifyLogPO, PageQueryArgs, QueryArgs, SoLogisticsModifyLogMapper>
        implements SoLogisticsModifyLogService {

    @Resource
    private SoLogisticsModifyLogMapper mapper;

    @Override
    public SoLogisticsModifyLogMapper getMapper() {
        return this.mapper;
    }
}
