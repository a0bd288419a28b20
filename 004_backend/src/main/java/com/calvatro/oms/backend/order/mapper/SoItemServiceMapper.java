package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;

/**
 * 订单明细服务
 */
public interface SoItemServiceMapper extends BaseJdbcMapper<SoItemServicePO, Long> {
}
