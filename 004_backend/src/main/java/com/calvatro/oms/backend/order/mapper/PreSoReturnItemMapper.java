package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PreSoReturnItemPO;

/**
 * 预售后单明细
 */
public interface PreSoReturnItemMapper extends BaseJdbcMapper<PreSoReturnItemPO, Long> {
}
