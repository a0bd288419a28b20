/*
 * Names each flow-manager cluster with the bean name it is looked up by and the thread count used
 * when no property overrides it.
 */
package com.calvatro.oms.backend.order.support.flow;

/**
 * 流程集群：每个集群一个 FlowManager（独立线程池）
 */
public enum FlowManagerEnum {

    /**
     * 缺省（B2C 等）
     */
    DEFAULT("flowManager", 8),
    /**
     * O2O 渠道
     */
    O2O("o2oFlowManager", 8),
    /**
     * 补偿 job
     */
    COMPENSATE("compensateFlowManager", 4);

    private final String beanName;
    private final int defaultThreads;

    FlowManagerEnum(String beanName, int defaultThreads) {
        this.beanName = beanName;
        this.defaultThreads = defaultThreads;
    }

    public String getBeanName() {
        return beanName;
    }

    public int getDefaultThreads() {
        return defaultThreads;
    }
}
