package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;

/**
 * 订单域定时任务配置（sys_schedule）
 */
public interface OrderSysScheduleMapper extends BaseJdbcMapper<SysSchedulePO, Long> {
}
