package com.calvatro.oms.backend.schedule;

/**
 * 定时任务类型：TaskManager 按类型登记、查找 Task。
 * 现有代码未登记任何类型，新增任务时在此添加枚举值。
 */
public enum TaskType {
}
