package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.PopCallBackLogPO;

/**
 * 三方回调日志
 */
public interface PopCallBackLogMapper extends BaseJdbcMapper<PopCallBackLogPO, Long> {
}
