package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoItemIngredientPO;

/**
 * 订单商品组成（套餐明细）
 */
public interface SoItemIngredientMapper extends BaseJdbcMapper<SoItemIngredientPO, Long> {
}
