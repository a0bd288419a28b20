package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.SoShareAmountVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 订单分摊金额
 */
public interface SoShareAmountService extends IBaseService<SoShareAmountPO, SoShareAmountVO, PageQueryArgs, QueryArgs> {

    /**
     * 订单的分摊记录
     */
    List<SoShareAmountPO> getSoShareAmount(String orderCode);

    /**
     * 多个订单的分摊记录
     */
    List<SoShareAmountPO> getSoShareAmountByOrderCodes(List<String> orderCodes);

    /**
     * 商品行的分摊合计
     *
     * @return actualShareAmount 分摊合计，sumPlatformShareAmount 平台优惠合计，sumSellerShareAmount 商家优惠合计
     */
    Map<String, BigDecimal> selectShareItemAmount(String orderCode, Long soItemId);
}
