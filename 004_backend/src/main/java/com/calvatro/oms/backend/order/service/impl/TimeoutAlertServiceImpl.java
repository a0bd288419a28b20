/*
 * Generic entity service for timeout-alert rows, using TimeoutAlertPO as both stored and view
 * type; all reading and writing comes from OdyEntityService, and this class only provides the
 * injected TimeoutAlertMapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.TimeoutAlertMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertPO;
import com.calvatro.oms.backend.order.service.TimeoutAlertService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 超时预警
 */
@Service
public class TimeoutAlertServiceImpl extends OdyEntityService<TimeoutAlertPO, TimeoutAlertPO, PageQueryArgs, QueryArgs, TimeoutAlertMapper>
        implements TimeoutAlertService {

    @Resource
    private TimeoutAlertMapper mapper;

    @Override
    public TimeoutAlertMapper getMapper() {
        return this.mapper;
    }
}
