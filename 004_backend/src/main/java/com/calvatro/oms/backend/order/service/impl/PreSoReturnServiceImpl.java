/*
 * Records return requests that arrive from external channels before they become return orders, and
 * lets callers read them or queue them again. The private findOne lookup is shared by all three
 * public methods: it matches outOid and outRefundId among rows with isDeleted 0, and adds
 * sysSource only when one is given. Adding writes the header with isHandled 0 and then one item
 * row per requested item, linked by outRefundId rather than by the header id. Updating only resets
 * isHandled to 0. A duplicate on add, or a missing record on read or update, raises
 * IllegalStateException.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.PreSoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.PreSoReturnMapper;
import com.calvatro.oms.backend.order.model.po.PreSoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.oms.backend.order.service.PreSoReturnService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;

import javax.annotation.Resource;

import ody.soa.oms.request.PreOrderReturnChangeRequest;
import ody.soa.oms.request.PreOrderReturnQueryDetailRequest;
import ody.soa.oms.request.PreOrderReturnRequest;
import ody.soa.oms.response.PreOrderReturnDetailResponse;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 预售后单
 */
@Service
public class PreSoReturnServiceImpl extends OdyEntityService<PreSoReturnPO, PreSoReturnPO, PageQueryArgs, QueryArgs, PreSoReturnMapper>
        implements PreSoReturnService {

    private static final Logger LOGGER = LogUtils.getLogger(PreSoReturnServiceImpl.class);

    /** 待处理（PreSoReturnFlowJob 取 isHandled=0 的数据入流程） */
    private static final Integer HANDLED_NO = 0;

    /**
     * Returned by getMapper, so the inherited OdyEntityService operations and this class's own
     * queries go through the same mapper.
     */
    @Resource
    private PreSoReturnMapper mapper;

    @Resource
    private PreSoReturnItemMapper preSoReturnItemMapper;

    @Override
    public PreSoReturnMapper getMapper() {
        return this.mapper;
    }

    @Override
    public Boolean addPreSoReturnWithTx(PreOrderReturnRequest request) {
        // The duplicate check includes sysSource, so the same outOid and outRefundId from another
        // source counts as new; a null sysSource matches any source. A hit aborts before any row
        // is written.
        PreSoReturnPO exist = findOne(request.getSysSource(), request.getOutOid(), request.getOutRefundId());
        if (exist != null) {
            throw new IllegalStateException("预售后单已存在");
        }
        // One timestamp is shared by the header and every item, so created, createTime and
        // updateTime agree across them.
        Date now = new Date();
        PreSoReturnPO po = new PreSoReturnPO();
        po.setSysSource(request.getSysSource());
        po.setOutOid(request.getOutOid());
        po.setOutRefundId(request.getOutRefundId());
        po.setIsAllReturn(request.getIsAllReturn());
        po.setCreated(now);
        po.setIsHandled(HANDLED_NO);
        // The logistics, appeal and deleted flags all start at 0 alongside the pending handled
        // flag.
        po.setIsLogisticsHandled(0);
        po.setIsAppeal(0);
        po.setIsDeleted(0);
        po.setCreateTime(now);
        po.setUpdateTime(now);
        // The header goes in first, but items do not need its generated id because they are joined
        // only by outRefundId.
        mapper.add(new InsertParam<>(po));
        // 明细按外部售后单号关联（SoReturnUpdateHandler 按 outRefundId 取渠道商品）
        if (request.getReturnItemList() != null) {
            // A null item list leaves a header with no items, and an empty list does the same.
            for (PreOrderReturnRequest.PreOrderReturnItem returnItem : request.getReturnItemList()) {
                PreSoReturnItemPO item = new PreSoReturnItemPO();
                item.setNumIid(returnItem.getNumIid());
                item.setOutRefundId(request.getOutRefundId());
                item.setIsDeleted(0);
                item.setCreateTime(now);
                item.setUpdateTime(now);
                preSoReturnItemMapper.add(new InsertParam<>(item));
            }
        }
        LOGGER.info("新增预售后单 sysSource:{}, outOid:{}, outRefundId:{}", po.getSysSource(), po.getOutOid(), po.getOutRefundId());
        // Returns TRUE whenever execution gets this far; failures are reported only as exceptions
        // from the lookup or the inserts.
        return Boolean.TRUE;
    }

    @Override
    public PreOrderReturnDetailResponse selectPreSoReturnDetail(PreOrderReturnQueryDetailRequest request) {
        // Passing null for sysSource means the detail lookup matches across all sources.
        PreSoReturnPO po = findOne(null, request.getOutOid(), request.getOutRefundId());
        if (po == null) {
            throw new IllegalStateException("预售后单不存在");
        }
        PreOrderReturnDetailResponse response = new PreOrderReturnDetailResponse();
        // Spring BeanUtils copies only properties whose names and types match between the PO and
        // the response; everything else keeps the response's defaults.
        BeanUtils.copyProperties(po, response);
        return response;
    }

    @Override
    public Boolean updatePreSoReturnWithTx(PreOrderReturnChangeRequest request) {
        PreSoReturnPO po = findOne(request.getSysSource(), request.getOutOid(), request.getOutRefundId());
        if (po == null) {
            throw new IllegalStateException("预售后单不存在");
        }
        // Only isHandled and updateTime are written, keyed by primary id; the change request's
        // other fields are not stored. Resetting to 0 puts the record back among pending rows.
        int count = mapper.updateField(new UpdateFieldParam<PreSoReturnPO>("isHandled", HANDLED_NO,
                "updateTime", new Date()).eq("id", po.getId()));
        // True when at least one row changed; 0 rows happens if the record disappeared between the
        // lookup and the update.
        return count > 0;
    }

    /**
     * Builds equality conditions on outOid, outRefundId and isDeleted 0. A null sysSource drops
     * that condition instead of matching a null column.
     */
    private PreSoReturnPO findOne(String sysSource, String outOid, String outRefundId) {
        Q q = new Q();
        q.eq("outOid", outOid).eq("outRefundId", outRefundId).eq("isDeleted", 0);
        if (sysSource != null) {
            q.eq("sysSource", sysSource);
        }
        return mapper.get(q);
    }
}
