/*
 * Service for the item lines of order packages, with no logic of its own. It exposes the injected
 * SoPackageItemMapper through getMapper, so every inherited OdyEntityService operation on
 * SoPackageItemPO and SoPackageItemVO runs against that mapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.vo.SoPackageItemVO;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单包裹商品行
 */
@Service
public class SoPackageItemServiceImpl extends OdyEntityService<SoPackageItemPO, SoPackageItemVO, PageQueryArgs, QueryArgs, SoPackageItemMapper>
        implements SoPackageItemService {

    @Resource
    private SoPackageItemMapper mapper;

    @Override
    public SoPackageItemMapper getMapper() {
        return this.mapper;
    }
}
