/*
 * Spring service for prescription progress records. It binds OdyEntityService to the
 * prescription-progress PO, VO, query-argument and mapper types, and getMapper hands back the
 * mapper injected through @Resource. Every other operation comes from the base class; this class
 * adds no logic of its own.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoPrescriptionProgressMapper;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import com.calvatro.oms.backend.order.model.vo.SoPrescriptionProgressVO;
import com.calvatro.oms.backend.order.service.SoPrescriptionProgressService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 处方进度（so_prescription_progress）
 */
@Service
public class SoPrescriptionProgressServiceImpl extends OdyEntityService<SoPrescriptionProgressPO, SoPrescriptionProgressVO, PageQueryArgs, QueryArgs, SoPrescriptionProgressMapper>
        implements SoPrescriptionProgressService {

    @Resource
    private SoPrescriptionProgressMapper mapper;

    @Override
    public SoPrescriptionProgressMapper getMapper() {
        return this.mapper;
    }
}
