package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.EnvironmentGrayLogPO;

/**
 * 灰度环境数据记录
 */
public interface EnvironmentGrayLogMapper extends BaseJdbcMapper<EnvironmentGrayLogPO, Long> {
}
