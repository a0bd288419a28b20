package com.calvatro.oms.backend.order.support.flow;

import com.calvatro.util.flow.IFlow;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按订单类型的订单流程（SO_订单类型），支付后由 SoTypeService.getOrderFlow 选定。
 * 以普通类表示（非枚举），序列化为 {"name":..,"nodes":[..]}，MQ 消费端据 name 经 {@link #get} 找回。
 */
public final class SoFlow implements IFlow {

    private static final Map<String, SoFlow> FLOWS = new LinkedHashMap<>();

    /**
     * 普通订单
     */
    public static final SoFlow SO_101 = of("SO_101", "soPaidFlow", "soAuditFlow");
    /**
     * 处方订单
     */
    public static final SoFlow SO_102 = of("SO_102", "soPaidFlow", "soRxAuditFlow", "soAuditFlow");
    public static final SoFlow SO_103 = of("SO_103", "soPaidFlow", "soAuditFlow");
    public static final SoFlow SO_104 = of("SO_104", "soPaidFlow", "soAuditFlow");
    public static final SoFlow SO_105 = of("SO_105", "soPaidFlow", "soAuditFlow");
    public static final SoFlow SO_106 = of("SO_106", "soPaidFlow", "soAuditFlow");

    private final String name;
    private final String[] nodes;

    private SoFlow(String name, String[] nodes) {
        this.name = name;
        this.nodes = nodes;
    }

    private static SoFlow of(String name, String... nodes) {
        SoFlow flow = new SoFlow(name, nodes);
        FLOWS.put(name, flow);
        return flow;
    }

    /**
     * 按流程名取流程；没有时为 null
     */
    public static SoFlow get(String name) {
        return name == null ? null : FLOWS.get(name);
    }

    public static Collection<SoFlow> values() {
        return Collections.unmodifiableCollection(FLOWS.values());
    }

    @Override
    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String[] getNodes() {
        return nodes.clone();
    }

    @Override
    public String toString() {
        return name;
    }
}
