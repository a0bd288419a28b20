package com.calvatro.oms.backend.schedule;

import java.io.OutputStream;

/**
 * 定义定时任务接口
 */
public interface Task {

    /**
     * 执行一个任务
     *
     * @param param 任务参数
     * @param fs    输出流
     * @return 执行结果
     * @throws Exception 抛出异常
     */
    Long run(String param, OutputStream fs) throws Exception;

    /**
     * 定义调用类型
     */
    TaskType getTaskType();

}
