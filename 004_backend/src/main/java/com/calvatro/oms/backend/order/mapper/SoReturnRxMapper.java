/*
 * Declares the mapper for SoReturnRxPO records keyed by Long, adding nothing beyond what
 * BaseJdbcMapper provides.
 */
package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoReturnRxPO;

public interface SoReturnRxMapper extends BaseJdbcMapper<SoReturnRxPO, Long> {
}
