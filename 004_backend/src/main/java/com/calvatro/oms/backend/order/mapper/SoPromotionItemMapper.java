package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;

/**
 * 订单营销关联申报
 */
public interface SoPromotionItemMapper extends BaseJdbcMapper<SoPromotionItemPO, Long> {
}
