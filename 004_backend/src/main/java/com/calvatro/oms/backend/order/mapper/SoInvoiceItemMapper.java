package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoiceItemPO;

/**
 * 订单发票商品行
 */
public interface SoInvoiceItemMapper extends BaseJdbcMapper<SoInvoiceItemPO, Long> {
}
