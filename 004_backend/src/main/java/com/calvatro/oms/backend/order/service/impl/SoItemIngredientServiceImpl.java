/*
 * Spring service that exposes the inherited OdyEntityService CRUD for SoItemIngredientPO records,
 * with SoItemIngredientVO as the view type and SoItemIngredientMapper for data access.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoItemIngredientMapper;
import com.calvatro.oms.backend.order.model.po.SoItemIngredientPO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.service.SoItemIngredientService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 订单商品组成（套餐明细）
 */
@Service
public class SoItemIngredientServiceImpl extends OdyEntityService<SoItemIngredientPO, SoItemIngredientVO, PageQueryArgs, QueryArgs, SoItemIngredientMapper>
        implements SoItemIngredientService {

    @Resource
    private SoItemIngredientMapper mapper;

    /**
     * Supplies the injected mapper to the OdyEntityService base through its getMapper hook.
     */
    @Override
    public SoItemIngredientMapper getMapper() {
        return this.mapper;
    }
}
