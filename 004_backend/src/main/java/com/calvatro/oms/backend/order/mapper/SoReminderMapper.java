package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.SoReminderPo;

import java.util.List;
import java.util.Map;

/**
 * 待支付提醒
 */
public interface SoReminderMapper extends BaseJdbcMapper<SoReminderPo, Long> {

    /**
     * 需要提醒支付的订单数
     */
    Integer selectByOrderCount(Map<String, Object> selectMap);

    /**
     * 需要提醒支付的订单
     */
    List<SoReminderPo> selectByOrder(Map<String, Object> selectMap);
}
