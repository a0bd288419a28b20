// Stand-in for the maker's flow engine: state of a flow task row (not served by any registry).
package com.calvatro.util.flow;

/**
 * 流程任务状态（flow_task.status）
 */
public enum FlowTaskStatus {

    /**
     * 待执行：由流程任务 job 及时拉起
     */
    RUNNABLE(0),
    /**
     * 慢队列：节点出错或节点要求稍后再试，由慢速 job 拉起
     */
    SLOW(1),
    /**
     * 已停止：节点要求终止，不再执行
     */
    STOP(2),
    /**
     * 已完成：全部节点执行完毕
     */
    END(3);

    private final int value;

    FlowTaskStatus(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public static FlowTaskStatus of(Integer value) {
        if (value != null) {
            for (FlowTaskStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
        }
        return null;
    }
}
