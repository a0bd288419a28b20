package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;

/**
 * 售后协商历史
 */
public interface SoReturnHandleHistoryMapper extends BaseJdbcMapper<SoReturnHandleHistoryPO, Long> {
}
