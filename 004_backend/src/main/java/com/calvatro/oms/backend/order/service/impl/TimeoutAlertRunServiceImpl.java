/*
 * Generic entity service for timeout-alert run records, using TimeoutAlertRunPO as both stored and
 * view type; OdyEntityService does all the work, and this class supplies its Spring-injected
 * mapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.TimeoutAlertRunMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertRunPO;
import com.calvatro.oms.backend.order.service.TimeoutAlertRunService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 超时预警执行记录
 */
@Service
public class TimeoutAlertRunServiceImpl extends OdyEntityService<TimeoutAlertRunPO, TimeoutAlertRunPO, PageQueryArgs, QueryArgs, TimeoutAlertRunMapper>
        implements TimeoutAlertRunService {

    @Resource
    private TimeoutAlertRunMapper mapper;

    /**
     * Returns the injected mapper as is; the same instance serves every call.
     */
    @Override
    public TimeoutAlertRunMapper getMapper() {
        return this.mapper;
    }
}
