/*
 * Creates the three flow-manager beans, one per FlowManagerEnum cluster, and gives static code
 * access to them. Each bean is built by create, which reads the thread count, names the manager
 * after the lowercased cluster, and registers the Flow and SoFlow definitions, so every cluster
 * can run every flow. The static get methods depend on the ApplicationContext that Spring hands to
 * this class, so they work only once the context has been set.
 */
package com.calvatro.oms.backend.order.support.flow;

import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.util.flow.FlowManager;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;

/**
 * 流程集群：定义各 FlowManager（登记全部订单流程），按集群/渠道取用。
 * 线程数：oms.flow.{集群名小写}.threads
 */
@Configuration
public class FlowManagerHolder implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // Stored statically so get and getByChannelCode can be used from code Spring does not
        // manage. Before this runs, applicationContext is null and those calls fail with a
        // NullPointerException.
        FlowManagerHolder.applicationContext = context;
    }

    @Bean
    @Primary
    public FlowManager flowManager(FlowTaskMapper flowTaskMapper, Environment environment) {
        return create(FlowManagerEnum.DEFAULT, flowTaskMapper, environment);
    }

    @Bean
    public FlowManager o2oFlowManager(FlowTaskMapper flowTaskMapper, Environment environment) {
        return create(FlowManagerEnum.O2O, flowTaskMapper, environment);
    }

    @Bean
    public FlowManager compensateFlowManager(FlowTaskMapper flowTaskMapper, Environment environment) {
        return create(FlowManagerEnum.COMPENSATE, flowTaskMapper, environment);
    }

    private static FlowManager create(FlowManagerEnum type, FlowTaskMapper flowTaskMapper, Environment environment) {
        // The property name uses the lowercased cluster, e.g. oms.flow.compensate.threads. If it
        // is unset, COMPENSATE gets 4 threads and the others 8.
        int threads = environment.getProperty("oms.flow." + type.name().toLowerCase() + ".threads",
                Integer.class, type.getDefaultThreads());
        FlowManager manager = new FlowManager(type.name().toLowerCase(), flowTaskMapper, threads);
        manager.registerFlow(Flow.values());
        manager.registerFlow(SoFlow.values().toArray(new SoFlow[0]));
        return manager;
    }

    /**
     * 取指定集群的流程管理器
     */
    public static FlowManager get(FlowManagerEnum type) {
        return applicationContext.getBean(type.getBeanName(), FlowManager.class);
    }

    /**
     * 按渠道取流程管理器：O2O 渠道走 O2O 集群，其余（含空渠道）走缺省集群
     */
    public static FlowManager getByChannelCode(String channelCode) {
        if (StringUtils.isNotBlank(channelCode) && InitializedSoConstant.ALL_O2O_CHANNELS.contains(channelCode)) {
            return get(FlowManagerEnum.O2O);
        }
        return get(FlowManagerEnum.DEFAULT);
    }
}
