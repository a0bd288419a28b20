package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;

/**
 * 订单发票
 */
public interface SoInvoiceMapper extends BaseJdbcMapper<SoInvoicePO, Long> {
}
