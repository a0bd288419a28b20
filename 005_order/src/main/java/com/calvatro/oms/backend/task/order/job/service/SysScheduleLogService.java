/*
 * Contract for recording a run of a system schedule in the schedule log.
 */
package com.calvatro.oms.backend.task.order.job.service;

import com.calvatro.oms.backend.share.model.po.SysSchedulePO;

public interface SysScheduleLogService {
    /**
     * 保存系统任务的执行日志
     * @param po
     */
    void saveSysScheduleLogWithTx(SysSchedulePO po);
}
