package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoiceConfigPO;

/**
 * 开票配置
 */
public interface SoInvoiceConfigMapper extends BaseJdbcMapper<SoInvoiceConfigPO, Long> {
}
