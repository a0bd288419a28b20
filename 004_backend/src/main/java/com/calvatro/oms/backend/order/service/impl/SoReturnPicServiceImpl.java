/*
 * Spring service for after-sale return pictures. It adds no logic of its own beyond handing the
 * injected SoReturnPicMapper to the OdyEntityService base through getMapper, typed with the
 * picture PO, VO and query argument classes.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoReturnPicMapper;
import com.calvatro.oms.backend.order.model.po.SoReturnPicPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnPicVO;
import com.calvatro.oms.backend.order.service.SoReturnPicService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 售后图片
 */
@Service
public class SoReturnPicServiceImpl extends OdyEntityService<SoReturnPicPO, SoReturnPicVO, PageQueryArgs, QueryArgs, SoReturnPicMapper>
        implements SoReturnPicService {

    @Resource
    private SoReturnPicMapper mapper;

    /**
     * Returns the field-injected mapper, the same instance for every call.
     */
    @Override
    public SoReturnPicMapper getMapper() {
        return this.mapper;
    }
}
