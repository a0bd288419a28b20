// Stand-in for the maker's flow engine: a row of the flow task table (not served by any registry).
package com.calvatro.util.flow.core.model;

import com.calvatro.db.annotation.Table;
import com.calvatro.db.mybatis.base.IBaseId;

import java.util.Date;

/**
 * 流程任务（表 flow_task）：一个流程编码（如订单号）在一个流程上的执行进度
 */
@Table("flow_task")
public class FlowTask implements IBaseId<Long> {

    private Long id;
    /**
     * 流程编码，如订单号
     */
    private String flowCode;
    /**
     * 流程名
     */
    private String flow;
    /**
     * 流程数据（JSON）
     */
    private String flowData;
    /**
     * 状态，见 FlowTaskStatus
     */
    private Integer status;
    /**
     * 下次执行的节点
     */
    private String node;
    /**
     * 最近一次节点异常
     */
    private String errorMsg;
    private Long companyId;
    private Integer isDeleted;
    private Date createTime;
    private Date updateTime;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getFlowData() {
        return flowData;
    }

    public void setFlowData(String flowData) {
        this.flowData = flowData;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
