// Stand-in for the maker's flow engine: a flow definition, implemented by the program's flow enums/classes.
package com.calvatro.util.flow;

/**
 * 流程定义：名字（存入 flow_task.flow）与按执行顺序排列的节点。
 * 每个节点是 Spring 容器中实现 {@link IFlowable} 的 bean 的名字。
 */
public interface IFlow {

    String name();

    String[] getNodes();
}
