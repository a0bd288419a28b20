/*
 * Service for order payment flow records. All of its behaviour is inherited from OdyEntityService,
 * typed on SoOrderpayFllowPO and SoOrderpayFllowVO, and it reaches the table through the injected
 * SoOrderpayFllowMapper returned by getMapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoOrderpayFllowMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderpayFllowVO;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单支付流水
 */
@Service
public class SoOrderpayFllowServiceImpl extends OdyEntityService<SoOrderpayFllowPO, SoOrderpayFllowVO, PageQueryArgs, QueryArgs, SoOrderpayFllowMapper>
        implements SoOrderpayFllowService {

    @Resource
    private SoOrderpayFllowMapper mapper;

    @Override
    public SoOrderpayFllowMapper getMapper() {
        return this.mapper;
    }
}
