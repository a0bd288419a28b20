/*
 * Finds the order auto-processing config that applies to a type, a return type and a source
 * channel. getSoAutoConfig reads every undeleted config of that type in ascending id order. It
 * returns the first one that passes both the channel filter and the return-type filter, or null
 * when none does.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoAutoConfigMapper;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.util.OmsOrderHelper;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 订单自动处理配置
 */
@Service
public class SoAutoConfigServiceImpl extends OdyEntityService<SoAutoConfigPO, SoAutoConfigVO, PageQueryArgs, QueryArgs, SoAutoConfigMapper>
        implements SoAutoConfigService {

    @Resource
    private SoAutoConfigMapper mapper;

    @Override
    public SoAutoConfigMapper getMapper() {
        return this.mapper;
    }

    @Override
    public SoAutoConfigPO getSoAutoConfig(Integer type, Integer returnType, String sysSource) {
        // Ascending id order means the oldest qualifying config wins when several match.
        List<SoAutoConfigPO> configs = this.listPO(new Q().eq("type", type).eq("isDeleted", 0).selectAll().asc("id"));
        for (SoAutoConfigPO config : configs) {
            if (!OmsOrderHelper.matchAnyChannels(sysSource, config.getAppChannels())) {
                continue;
            }
            // A blank config returnType, or a null requested returnType, matches anything.
            // Otherwise the comma list is split, trimmed and compared as text, so config "1, 3"
            // matches returnType 3 through the trimmed "3".
            if (StringUtils.isBlank(config.getReturnType()) || returnType == null
                    || Arrays.asList(StringUtils.split(config.getReturnType(), ',')).stream().map(String::trim)
                    .anyMatch(String.valueOf(returnType)::equals)) {
                return config;
            }
        }
        return null;
    }
}
