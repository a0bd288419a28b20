package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.DoItemPO;

/**
 * 发货单商品行
 */
public interface DoItemMapper extends BaseJdbcMapper<DoItemPO, Long> {
}
