// Stand-in for the maker's flow engine: request to run a flow (not served by any registry).
package com.calvatro.util.flow;

import java.util.Map;

/**
 * 启动流程的参数。
 * <ul>
 * <li>taskFlow：是否记入流程任务表 flow_task（缺省是）；不记时每次从第一个节点（或 restartNode）执行</li>
 * <li>data：流程数据，放入上下文；新建任务时存为 flow_data，runData 为真时只用于本次执行、不存</li>
 * <li>throwError：节点异常是否经返回的 Future 抛出（否则只记入任务与上下文）</li>
 * <li>tryRun：同一锁上已有流程在执行时放弃本次（否则排队等待）</li>
 * <li>restart：已结束/已停止的任务也重新执行，从 restartNode（缺省第一个节点）开始</li>
 * <li>lockCode：互斥执行的键，缺省为 flowCode</li>
 * </ul>
 */
public class FlowIn {

    private String flowCode;
    private IFlow flow;
    private boolean taskFlow = true;
    private Map<String, Object> data;
    private boolean runData;
    private boolean throwError;
    private boolean tryRun;
    private boolean restart;
    private String restartNode;
    private FlowContext parent;
    private String lockCode;

    public FlowIn(String flowCode, IFlow flow) {
        this.flowCode = flowCode;
        this.flow = flow;
    }

    public FlowIn(String flowCode, IFlow flow, Boolean taskFlow) {
        this(flowCode, flow);
        this.taskFlow = taskFlow == null || taskFlow;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public IFlow getFlow() {
        return flow;
    }

    public boolean isTaskFlow() {
        return taskFlow;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public boolean isRunData() {
        return runData;
    }

    public void setRunData(Boolean runData) {
        this.runData = Boolean.TRUE.equals(runData);
    }

    public boolean isThrowError() {
        return throwError;
    }

    public void setThrowError(Boolean throwError) {
        this.throwError = Boolean.TRUE.equals(throwError);
    }

    public boolean isTryRun() {
        return tryRun;
    }

    public void setTryRun(Boolean tryRun) {
        this.tryRun = Boolean.TRUE.equals(tryRun);
    }

    public boolean isRestart() {
        return restart;
    }

    public void setRestart(Boolean restart) {
        this.restart = Boolean.TRUE.equals(restart);
    }

    public String getRestartNode() {
        return restartNode;
    }

    public void setRestartNode(String restartNode) {
        this.restartNode = restartNode;
    }

    public FlowContext getParent() {
        return parent;
    }

    public void setParent(FlowContext parent) {
        this.parent = parent;
    }

    public String getLockCode() {
        return lockCode;
    }

    public void setLockCode(String lockCode) {
        this.lockCode = lockCode;
    }
}
