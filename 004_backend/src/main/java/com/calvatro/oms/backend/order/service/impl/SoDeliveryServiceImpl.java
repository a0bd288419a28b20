/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoDeliveryPO records, with
 * SoDeliveryVO as the separate view type and SoDeliveryMapper for data access.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.model.po.SoDeliveryPO;
import com.calvatro.oms.backend.order.model.vo.SoDeliveryVO;
import com.calvatro.oms.backend.order.service.SoDeliveryService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单包裹物流轨迹
 */
@Service
public class SoDeliveryServiceImpl extends OdyEntityService<SoDeliveryPO, SoDeliveryVO, PageQueryArgs, QueryArgs, SoDeliveryMapper>
        implements SoDeliveryService {

    @Resource
    private SoDeliveryMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoDeliveryMapper getMapper() {
        return this.mapper;
    }
}
