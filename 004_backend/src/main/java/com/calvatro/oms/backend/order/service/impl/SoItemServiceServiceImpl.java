/*
 * Service for the service-type item rows of an order. Besides the inherited entity operations, it
 * marks the service code of the given order item rows as past the return period, using one bulk
 * field update.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.mapper.SoItemServiceMapper;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.vo.SoItemServiceVO;
import com.calvatro.oms.backend.order.service.SoItemServiceService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 订单服务类商品
 */
@Service
public class SoItemServiceServiceImpl extends OdyEntityService<SoItemServicePO, SoItemServiceVO, PageQueryArgs, QueryArgs, SoItemServiceMapper>
        implements SoItemServiceService {

    @Resource
    private SoItemServiceMapper mapper;

    @Override
    public SoItemServiceMapper getMapper() {
        return this.mapper;
    }

    /**
     * 服务码状态：已过退货期
     */
    public static final Integer SERVICE_STATUS_EXPIRED = 2;

    @Override
    public void updateStatusByReturnWithTx(List<Long> soItemIds) {
        // A null or empty id list returns early, so no update with an empty IN filter ever reaches
        // the mapper.
        if (CollectionUtils.isEmpty(soItemIds)) {
            return;
        }
        // The UF sets serviceStatus to 2 and updateTime to now on every row whose soItemId is in
        // the list, including rows already at 2.
        UF uf = new UF();
        uf.update("serviceStatus", SERVICE_STATUS_EXPIRED);
        uf.update("updateTime", new Date());
        uf.in("soItemId", soItemIds);
        mapper.updateField(uf);
    }
}
