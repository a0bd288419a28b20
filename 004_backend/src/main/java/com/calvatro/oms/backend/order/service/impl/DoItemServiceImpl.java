/*
 * Gives the shared entity service the mapper for delivery order item rows. All behaviour comes
 * from the inherited OdyEntityService.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.DoItemMapper;
import com.calvatro.oms.backend.order.model.po.DoItemPO;
import com.calvatro.oms.backend.order.model.vo.DoItemVO;
import com.calvatro.oms.backend.order.service.DoItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 发货单商品行
 */
@Service
public class DoItemServiceImpl extends OdyEntityService<DoItemPO, DoItemVO, PageQueryArgs, QueryArgs, DoItemMapper>
        implements DoItemService {

    @Resource
    private DoItemMapper mapper;

    /**
     * Returns the injected mapper that the inherited entity operations work through.
     */
    @Override
    public DoItemMapper getMapper() {
        return this.mapper;
    }
}
