package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.ThirdChannelConfigPO;

/**
 * 三方渠道配置
 */
public interface ThirdChannelConfigMapper extends BaseJdbcMapper<ThirdChannelConfigPO, Long> {
}
