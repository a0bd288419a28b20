/*
 * Plain entity service for free-pickup records of purchasing members that declares no operations
 * of its own. Its behaviour is inherited from OdyEntityService, typed with
 * PurchaseMemberFreePickPO for storage and PurchaseMemberFreePickVO for views.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.PurchaseMemberFreePickMapper;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberFreePickPO;
import com.calvatro.oms.backend.order.model.vo.PurchaseMemberFreePickVO;
import com.calvatro.oms.backend.order.service.PurchaseMemberFreePickService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 购药会员免费自提
 */
@Service
public class PurchaseMemberFreePickServiceImpl extends OdyEntityService<PurchaseMemberFreePickPO, PurchaseMemberFreePickVO, PageQueryArgs, QueryArgs, PurchaseMemberFreePickMapper>
        implements PurchaseMemberFreePickService {

    @Resource
    private PurchaseMemberFreePickMapper mapper;

    /**
     * Supplies the injected mapper, which is the base class's only route to this table.
     */
    @Override
    public PurchaseMemberFreePickMapper getMapper() {
        return this.mapper;
    }
}
