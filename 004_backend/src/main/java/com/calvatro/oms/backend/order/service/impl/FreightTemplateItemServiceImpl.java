package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.FreightTemplateItemMapper;
import com.calvatro.oms.backend.order.model.po.FreightTemplateItemPO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateItemVO;
import com.calvatro.oms.backend.order.service.FreightTemplateItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 运费模板明细
 */
@Service
public class FreightTemplateItemServiceImpl extends OdyEntityService<FreightTemplateItemPO, FreightTemplateItemVO, PageQueryArgs, QueryArgs, FreightTemplateItemMapper>
        implements FreightTemplateItemService {

    @Resource
    private FreightTemplateItemMapper mapper;

    @Override
    public FreightTemplateItemMapper getMapper() {
        return this.mapper;
    }
}
