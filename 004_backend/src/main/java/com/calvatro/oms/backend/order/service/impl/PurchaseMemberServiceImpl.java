/*
 * Plain entity service for purchasing members that declares no operations of its own. Its
 * behaviour is inherited from OdyEntityService, typed with PurchaseMemberPO for storage and
 * PurchaseMemberVO for views.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.PurchaseMemberMapper;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberPO;
import com.calvatro.oms.backend.order.model.vo.PurchaseMemberVO;
import com.calvatro.oms.backend.order.service.PurchaseMemberService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 购药会员
 */
@Service
public class PurchaseMemberServiceImpl extends OdyEntityService<PurchaseMemberPO, PurchaseMemberVO, PageQueryArgs, QueryArgs, PurchaseMemberMapper>
        implements PurchaseMemberService {

    @Resource
    private PurchaseMemberMapper mapper;

    /**
     * Supplies the injected mapper, which is the base class's only route to this table.
     */
    @Override
    public PurchaseMemberMapper getMapper() {
        return this.mapper;
    }
}
