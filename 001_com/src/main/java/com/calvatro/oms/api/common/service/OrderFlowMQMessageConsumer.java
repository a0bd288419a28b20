/*
 * Runs order-flow steps that arrive over MQ. Messages are dropped until
 * InitializedSoConstant.INITIALIZED_LOAD is true. getFlowIn rebuilds a FlowIn from the JSON
 * content, and a Redis key is derived from flow code, flow name, task status and channel mode. The
 * flow is started through the FlowManager that FlowManagerHolder returns for the channel code, but
 * only when that key already holds a value. Before the run the key is overwritten with "1" (third
 * argument 3), and it is removed in a finally block. A company id missing from SystemContext is
 * taken from the message properties and cleared again at the end.
 */
package com.calvatro.oms.api.common.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.support.flow.FlowManagerHolder;
import com.calvatro.oms.backend.order.support.flow.SoFlow;
import com.calvatro.project.component.lock.ProjectRedissonLock;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.FlowManager;
import com.calvatro.util.flow.FlowTaskStatus;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 订单流程处理MQ消息
 *
 * @Package com.calvatro.oms.api.common.service
 */
@Lazy(false)
@Service
public class OrderFlowMQMessageConsumer implements ApplicationContextAware, InitializingBean, MessageListener {

    private static final Logger LOGGER = LogUtils.getLogger(OrderFlowMQMessageConsumer.class);
    private ApplicationContext applicationContext;

    private static final String FLOW_CACHE_KEY = "flow_";


    @Resource
    private FlowManager flowManager;

    @Resource
    private ProjectRedissonLock projectRedissonLock;

    @Resource
    RedisCacheProxy redisCacheProxy;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
    }

    @Override
    public void onMessage(Message msg) {
        // An early return here skips processing and the "not consumed" warning alike.
        if (!InitializedSoConstant.INITIALIZED_LOAD) {
            LOGGER.info("MQ-INITIALIZED_LOAD未初始化完成：{}", InitializedSoConstant.INITIALIZED_LOAD);
            return;
        }
        boolean consumed = false;
        LOGGER.info("FLOW_MQ 消息体内容：{}", JSON.toJSONString(msg));
        //获取flow
        FlowIn in = getFlowIn(msg);
        if (in != null) {
            // Missing values default to channel mode "B2C", FlowTaskStatus.RUNNABLE's number, and
            // an empty channel code. Present values are cast directly, so a non-String or
            // non-Integer value throws ClassCastException.
            String channelMode = Objects.isNull(in.getData().get("channelMode")) ? "B2C" : (String) in.getData().get("channelMode");
            int flowTaskStatus = Objects.isNull(in.getData().get("taskStatus")) ? FlowTaskStatus.RUNNABLE.get() : (Integer) in.getData().get("taskStatus");
            String channelCode = Objects.isNull(in.getData().get("sysSource")) ? "" : (String) in.getData().get("sysSource");
            String flowCode = in.getFlowCode();
            String flowName = in.getFlow().name();
            // For example, flow code "SO1", flow name "CREATE", status 1 and mode "B2C" give the
            // key "flow_SO1CREATE1B2C".
            String flowRedisKey = FLOW_CACHE_KEY + flowCode + flowName + flowTaskStatus + channelMode;
            //如果是租户数据
            boolean companyIdSet = false;
            // companyIdSet records that this call filled the context, so the outer finally clears
            // only a company id it set itself. The property must parse as a long, or Long.valueOf
            // throws before the try block.
            if (SystemContext.getCompanyId() == null) {
                SystemContext.setCompanyId(Long.valueOf((String) msg.getProperties().get("companyId")));
                companyIdSet = true;
            }
            try {
                String redisFlow = (String) redisCacheProxy.get(flowRedisKey);
                LOGGER.info("获取缓存 {} ：{} ", flowRedisKey, redisFlow);
                // When the key is absent the flow is not started and the message falls through to
                // the "not consumed" warning.
                if (Objects.nonNull(redisFlow)) {
                    redisCacheProxy.put(flowRedisKey, "1", 3);

                    try {
                        LOGGER.info("开始调用流程：{}", JSON.toJSONString(in));
                        // An absent sysSource reaches FlowManagerHolder as an empty channel code.
                        FlowManagerHolder.getByChannelCode(channelCode).startFlow(in);
                        consumed = true;
                    } catch (Exception e) {
                        // The exception is logged with its stack trace, and the message
                        // is then treated as not consumed.
                        LOGGER.error("OrderFlowMQMessageConsumer error :{}", e.getMessage(), e);
                    } finally {
                        LOGGER.info("释放缓存redis {} ：{}", flowRedisKey, redisFlow);
                        // The key is removed whether startFlow succeeded or threw, so a later
                        // message with the same key finds it absent until something writes it
                        // again.
                        redisCacheProxy.remove(flowRedisKey);
                    }

                }
                if (!consumed) {
                    // This is reached when the key was absent or startFlow threw.
                    LOGGER.warn(String.format("Flow_MQ MSG IS NOT CONSUMED!!!"));
                }
            } finally {
                if (companyIdSet) {
                    SystemContext.setCompanyId(null);
                }
            }
        }
    }

    /**
     * Each field is read from the top-level JSON object, and absent fields become null. A missing
     * "flow" object makes the name lookup throw NullPointerException.
     */
    private FlowIn getFlowIn(Message msg) {
        String content = msg.getContent();
        Map<String, Object> map = JSON.parseObject(content);
        String flowCode = (String) map.get("flowCode");
        String flowName = (String) ((Map) map.get("flow")).get("name");
        SoFlow flow = SoFlow.get(flowName);
        FlowIn flowIn = new FlowIn(flowCode, flow, (Boolean) map.get("taskFlow"));
        flowIn.setData((Map) map.get("data"));
        flowIn.setRunData((Boolean) map.get("runData"));
        flowIn.setThrowError((Boolean) map.get("throwError"));
        flowIn.setTryRun((Boolean) map.get("tryRun"));
        flowIn.setRestart((Boolean) map.get("restart"));
        flowIn.setRestartNode((String) map.get("restartNode"));
        flowIn.setParent((FlowContext) map.get("parent"));
        flowIn.setLockCode((String) map.get("lockCode"));
        return flowIn;
    }

}
