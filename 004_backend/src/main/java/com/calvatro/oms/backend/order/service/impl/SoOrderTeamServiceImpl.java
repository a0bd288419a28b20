/*
 * Service for team (disease-type) order records, with no logic of its own. It hands the injected
 * SoOrderTeamMapper to the inherited OdyEntityService through getMapper, so every operation comes
 * from the base class and runs against that mapper.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoOrderTeamMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderTeamPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderTeamVO;
import com.calvatro.oms.backend.order.service.SoOrderTeamService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 团队（病种）订单服务期
 */
@Service
public class SoOrderTeamServiceImpl extends OdyEntityService<SoOrderTeamPO, SoOrderTeamVO, PageQueryArgs, QueryArgs, SoOrderTeamMapper>
        implements SoOrderTeamService {

    @Resource
    private SoOrderTeamMapper mapper;

    @Override
    public SoOrderTeamMapper getMapper() {
        return this.mapper;
    }
}
