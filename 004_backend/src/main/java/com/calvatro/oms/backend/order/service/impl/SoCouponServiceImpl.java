/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoCouponPO records, with the
 * PO class serving as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoCouponMapper;
import com.calvatro.oms.backend.order.model.po.SoCouponPO;
import com.calvatro.oms.backend.order.service.SoCouponService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单使用的优惠券
 */
@Service
public class SoCouponServiceImpl extends OdyEntityService<SoCouponPO, SoCouponPO, PageQueryArgs, QueryArgs, SoCouponMapper>
        implements SoCouponService {

    @Resource
    private SoCouponMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoCouponMapper getMapper() {
        return this.mapper;
    }
}
