// Stand-in for the maker's project framework: a background data task (import) and its state (not served by any registry).
package com.calvatro.project.support.data.task;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据任务（导入等）。status：1 新建，2 执行中，3 失败，4 完成，6 部分成功
 */
public class DataTask implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int STATUS_NEW = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_FAILURE = 3;
    public static final int STATUS_FINISH = 4;
    public static final int STATUS_PART = 6;

    private Long id;
    private Integer taskType;
    private String fileName;
    private Integer status;
    private Date startTime;
    private Date endTime;
    private Long companyId;
    private Integer type;
    private String pool;
    private String processMsg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getProcessMsg() {
        return processMsg;
    }

    public void setProcessMsg(String processMsg) {
        this.processMsg = processMsg;
    }
}
