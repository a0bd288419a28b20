/*
 * Holds one log record for a scheduled job: the target it ran against, its cron expression, the
 * address of the server that ran it, the company and when it last ran. The fields are plain values
 * with getters and setters and no checks.
 */
package com.calvatro.oms.backend.task.order.job.model.po;

import java.util.Date;

public class SysScheduleLogPO {
    private String targetObject;
    private String cron;
    /**
     * The log service fills this with the local host's IP address string.
     */
    private String runServer;
    private Long companyId;

    private Date lastExecTime;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getLastExecTime() {
        return lastExecTime;
    }

    public void setLastExecTime(Date lastExecTime) {
        this.lastExecTime = lastExecTime;
    }

    public void setTargetObject(String targetObject) {
        this.targetObject = targetObject;
    }

    public String getTargetObject() {
        return targetObject;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public String getCron() {
        return cron;
    }

    public String getRunServer() {
        return runServer;
    }

    public void setRunServer(String runServer) {
        this.runServer = runServer;
    }
}
