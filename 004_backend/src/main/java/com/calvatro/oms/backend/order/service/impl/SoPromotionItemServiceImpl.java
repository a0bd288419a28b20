/*
 * Spring service for order-promotion declaration records. It binds OdyEntityService to
 * SoPromotionItemPO as both entity type and view type, plus the matching mapper. getMapper exposes
 * the mapper injected by @Resource, and every other operation is inherited from the base class
 * unchanged.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoPromotionItemMapper;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单营销关联申报
 */
@Service
public class SoPromotionItemServiceImpl extends OdyEntityService<SoPromotionItemPO, SoPromotionItemPO, PageQueryArgs, QueryArgs, SoPromotionItemMapper>
        implements SoPromotionItemService {

    @Resource
    private SoPromotionItemMapper mapper;

    @Override
    public SoPromotionItemMapper getMapper() {
        return this.mapper;
    }
}
