/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoCouponItemPO records, with
 * the PO class used as both the stored type and the view type.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoCouponItemMapper;
import com.calvatro.oms.backend.order.model.po.SoCouponItemPO;
import com.calvatro.oms.backend.order.service.SoCouponItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单商品行使用的优惠券
 */
@Service
public class SoCouponItemServiceImpl extends OdyEntityService<SoCouponItemPO, SoCouponItemPO, PageQueryArgs, QueryArgs, SoCouponItemMapper>
        implements SoCouponItemService {

    @Resource
    private SoCouponItemMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoCouponItemMapper getMapper() {
        return this.mapper;
    }
}
