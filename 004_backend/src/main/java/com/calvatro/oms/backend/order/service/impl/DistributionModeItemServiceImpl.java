/*
 * Hands the shared entity service its mapper for distribution mode item records. All create, query
 * and update behaviour comes from the inherited OdyEntityService.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.DistributionModeItemMapper;
import com.calvatro.oms.backend.order.model.po.DistributionModeItemPO;
import com.calvatro.oms.backend.order.model.vo.DistributionModeItemVO;
import com.calvatro.oms.backend.order.service.DistributionModeItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 配送方式明细
 */
@Service
public class DistributionModeItemServiceImpl extends OdyEntityService<DistributionModeItemPO, DistributionModeItemVO, PageQueryArgs, QueryArgs, DistributionModeItemMapper>
        implements DistributionModeItemService {

    @Resource
    private DistributionModeItemMapper mapper;

    /**
     * Supplies the injected mapper to the inherited entity operations, so it must return the
     * injected bean.
     */
    @Override
    public DistributionModeItemMapper getMapper() {
        return this.mapper;
    }
}
