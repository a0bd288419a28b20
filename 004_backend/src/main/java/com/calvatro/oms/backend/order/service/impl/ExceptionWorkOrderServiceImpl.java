package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.ExceptionWorkOrderMapper;
import com.calvatro.oms.backend.order.model.po.ExceptionWorkOrderPO;
import com.calvatro.oms.backend.order.model.vo.ExceptionWorkOrderVO;
import com.calvatro.oms.backend.order.service.ExceptionWorkOrderService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 异常工单
 */
@Service
public class ExceptionWorkOrderServiceImpl extends OdyEntityService<ExceptionWorkOrderPO, ExceptionWorkOrderVO, PageQueryArgs, QueryArgs, ExceptionWorkOrderMapper>
        implements ExceptionWorkOrderService {

    @Resource
    private ExceptionWorkOrderMapper mapper;

    @Override
    public ExceptionWorkOrderMapper getMapper() {
        return this.mapper;
    }
}
