/*
 * Lists push tasks for SoAntsTaskSchedulePO rows from a param map and counts them, sharding by id
 * modulo through modTotal and modIndex.
 */
package com.calvatro.oms.backend.order.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;

import java.util.List;
import java.util.Map;

/**
 * 蚂蚁渠道任务调度
 */
public interface SoAntsTaskScheduleMapper extends BaseJdbcMapper<SoAntsTaskSchedulePO, Long> {

    /**
     * 待推送（未成功且失败次数小于 10）的任务；条件：orderCode、taskActionType（列表）、
     * createStartTime/createEndTime、modTotal/modIndex（按 id 取模分片）
     */
    List<SoAntsTaskSchedulePO> antsTaskListByOrderCode(Map<String, Object> param);

    /**
     * Pass the same param map as antsTaskListByOrderCode so that this count matches its list.
     */
    Integer antsTaskListByOrderCodeCount(Map<String, Object> param);
}
