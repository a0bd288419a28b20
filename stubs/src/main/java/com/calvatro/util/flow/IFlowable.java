// Stand-in for the maker's flow engine: one node of a flow, implemented by the program's node beans.
package com.calvatro.util.flow;

/**
 * 流程节点。正常返回即进入下一节点；抛出异常时流程停在本节点并转入慢队列（SLOW），
 * 之后从本节点重试。节点可调用 {@link FlowContext#pause(FlowTaskStatus)} 或
 * {@link FlowContext#stop()} 结束本次执行。
 */
public interface IFlowable {

    /**
     * @param ctx      流程上下文（流程数据、上级流程）
     * @param flowCode 流程编码（如订单号）
     */
    void onFlow(FlowContext ctx, String flowCode) throws Exception;
}
