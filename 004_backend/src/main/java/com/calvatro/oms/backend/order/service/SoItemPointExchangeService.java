package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.enums.SoItemPointExchangeEnum;
import com.calvatro.oms.backend.order.model.po.SoItemPointExchangePO;
import com.calvatro.oms.backend.order.model.vo.SoItemPointExchangeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.math.BigDecimal;

/**
 * 积分兑换商品的兑换数量
 */
public interface SoItemPointExchangeService extends IBaseService<SoItemPointExchangePO, SoItemPointExchangeVO, PageQueryArgs, QueryArgs> {

    /**
     * 用户在店铺商品上已兑换的数量；没有记录时已兑换数量为 0
     */
    SoItemPointExchangeVO getExchangedNumForUserIdAndStoreMpId(Long storeMpId, Long userId);

    /**
     * 增加/扣减用户在店铺商品上的已兑换数量，扣减不小于 0；没有记录时新建
     */
    void updateExchangedNumForUserIdAndStoreMpIdWithTx(Long storeMpId, Long userId, BigDecimal operationNum,
                                                       SoItemPointExchangeEnum operation);
}
