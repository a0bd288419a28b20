/*
 * Each constant carries its node list, here a single name per flow, and FlowManagerHolder
 * registers every constant on each of its flow managers.
 */
package com.calvatro.oms.backend.order.support.flow;

import com.calvatro.util.flow.IFlow;

/**
 * 订单流程定义：流程名存入 flow_task.flow，节点为容器中实现 IFlowable 的 bean 名（按执行顺序）
 */
public enum Flow implements IFlow {

    /**
     * 下单
     */
    CREATE_SO("createSoFlow"),
    /**
     * 下单失败（异常单）
     */
    CREATE_SO_FAILURE("createSoFailureFlow"),
    /**
     * 渠道订单转单：pre_so → so
     */
    CHANNEL_SO("toOrderFlow"),
    /**
     * 渠道售后转单：pre_so_return → so_return
     */
    PRE_SO_RETURN("toSoReturnFlow");

    private final String[] nodes;

    Flow(String... nodes) {
        this.nodes = nodes;
    }

    @Override
    public String[] getNodes() {
        // Returns a copy so callers cannot change the shared node array.
        return nodes.clone();
    }
}
