package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.DistributionModeItemPO;

/**
 * 配送方式明细
 */
public interface DistributionModeItemMapper extends BaseJdbcMapper<DistributionModeItemPO, Long> {
}
