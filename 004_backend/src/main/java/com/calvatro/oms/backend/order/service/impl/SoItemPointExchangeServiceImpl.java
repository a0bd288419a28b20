/*
 * Tracks how many units each user has exchanged of a store product, keyed by storeMpId and userId.
 * Reads return a view that reports zero when no row exists. Changes go through a single mapper
 * call that applies a signed delta.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.enums.SoItemPointExchangeEnum;
import com.calvatro.oms.backend.order.mapper.SoItemPointExchangeMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPointExchangePO;
import com.calvatro.oms.backend.order.model.vo.SoItemPointExchangeVO;
import com.calvatro.oms.backend.order.service.SoItemPointExchangeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 积分兑换商品的兑换数量
 */
@Service
public class SoItemPointExchangeServiceImpl extends OdyEntityService<SoItemPointExchangePO, SoItemPointExchangeVO, PageQueryArgs, QueryArgs, SoItemPointExchangeMapper>
        implements SoItemPointExchangeService {

    @Resource
    private SoItemPointExchangeMapper mapper;

    @Override
    public SoItemPointExchangeMapper getMapper() {
        return this.mapper;
    }

    @Override
    public SoItemPointExchangeVO getExchangedNumForUserIdAndStoreMpId(Long storeMpId, Long userId) {
        SoItemPointExchangePO po = this.getPO(new Q().eq("storeMpId", storeMpId).eq("userId", userId).eq("isDeleted", 0).selectAll());
        SoItemPointExchangeVO vo = new SoItemPointExchangeVO();
        vo.setStoreMpId(storeMpId);
        vo.setUserId(userId);
        // A missing row and a null count both read as 0, so callers never get a null total.
        vo.setToatlExchangedNum(po == null || po.getToatlExchangedNum() == null ? 0 : po.getToatlExchangedNum());
        return vo;
    }

    @Override
    public void updateExchangedNumForUserIdAndStoreMpIdWithTx(Long storeMpId, Long userId, BigDecimal operationNum,
                                                              SoItemPointExchangeEnum operation) {
        // intValue drops any fraction, so 2.7 becomes 2 and 0.5 becomes 0, which is then ignored.
        int num = operationNum == null ? 0 : operationNum.intValue();
        // Zero, negative or null amounts, and a null operation, change nothing. Otherwise ADD
        // applies +num and any other operation applies -num, scoped to the session's company id.
        if (num <= 0 || operation == null) {
            return;
        }
        // 加减在库中按当前数完成，并发的兑换各自生效
        mapper.addExchangedNum(SessionHelper.getCompanyId(), storeMpId, userId, SoItemPointExchangeEnum.ADD.equals(operation) ? num : -num);
    }
}
