/*
 * Plugs the POP callback log mapper into the generic OdyEntityService, so the log table gets the
 * base class's entity operations. getMapper supplies the injected mapper to that base.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.PopCallBackLogMapper;
import com.calvatro.oms.backend.order.model.po.PopCallBackLogPO;
import com.calvatro.oms.backend.order.service.PopCallBackLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 三方（POP）回调日志
 */
@Service
public class PopCallBackLogServiceImpl extends OdyEntityService<PopCallBackLogPO, PopCallBackLogPO, PageQueryArgs, QueryArgs, PopCallBackLogMapper>
        implements PopCallBackLogService {

    @Resource
    private PopCallBackLogMapper mapper;

    /**
     * Returns the field injected above, which is null until Spring injection has run.
     */
    @Override
    public PopCallBackLogMapper getMapper() {
        return this.mapper;
    }
}
