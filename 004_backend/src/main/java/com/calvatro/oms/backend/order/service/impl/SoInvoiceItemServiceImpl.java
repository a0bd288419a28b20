/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoInvoiceItemPO records,
 * with SoInvoiceItemVO as the view type. SoInvoiceServiceImpl also inserts these rows directly
 * through SoInvoiceItemMapper, without going through this service.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoInvoiceItemMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoiceItemPO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceItemVO;
import com.calvatro.oms.backend.order.service.SoInvoiceItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单发票商品行
 */
@Service
public class SoInvoiceItemServiceImpl extends OdyEntityService<SoInvoiceItemPO, SoInvoiceItemVO, PageQueryArgs, QueryArgs, SoInvoiceItemMapper>
        implements SoInvoiceItemService {

    @Resource
    private SoInvoiceItemMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoInvoiceItemMapper getMapper() {
        return this.mapper;
    }
}
