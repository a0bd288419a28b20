package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoLogisticsModifyLogPO;

/**
 * 包裹物流中转异常（改派）记录
 */
public interface SoLogisticsModifyLogMapper extends BaseJdbcMapper<SoLogisticsModifyLogPO, Long> {
}
