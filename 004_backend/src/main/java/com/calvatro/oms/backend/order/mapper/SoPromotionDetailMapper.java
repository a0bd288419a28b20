package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPromotionDetailPO;

/**
 * 订单促销明细
 */
public interface SoPromotionDetailMapper extends BaseJdbcMapper<SoPromotionDetailPO, Long> {
}
