/*
 * Tracks order-creation progress for WebSocket clients. A client sends QUERY_ORDER with an
 * orderCode, and the session is subscribed to that code. The client is answered at once from the
 * Redis cache, then from the flow task table, then from the order table. When a flow status event
 * for order creation arrives, the resolved status is cached for 20 seconds and pushed to every
 * session subscribed to that code. Only the statuses STOP and END reach clients, as 0 and 1.
 */
package com.calvatro.oms.api.socket.hanlder.messageHandler;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.socket.dto.WebSocketMessage;
import com.calvatro.oms.api.socket.enums.MessageType;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.ext.FlowTaskEventHandler;
import com.calvatro.oms.backend.order.support.flow.Flow;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.flow.FlowTaskStatus;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;
import com.calvatro.util.flow.core.model.FlowTask;
import com.calvatro.util.flow.event.FlowStatusEvent;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;

/**
 * 下单进度处理
 */
@Component
public class QueryOrderMessageHandler implements MessageHandler, FlowTaskEventHandler {

    /**
     * Each session watches at most one orderCode, and a later QUERY_ORDER from the same session
     * replaces it. Entries leave the map only through remove.
     */
    private static final Map<WebSocketSession, String> SESSIONS = Maps.newConcurrentMap();
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private FlowTaskMapper flowTaskMapper;

    @Resource
    private SoService soService;

    @Resource
    RedisCacheProxy redisCacheProxy;

    @Override
    public void process(FlowStatusEvent event) {
        // Events for any flow other than CREATE_SO and CREATE_SO_FAILURE are ignored.
        if (!(Flow.CREATE_SO.equals(Flow.valueOf(event.getFlow())) || Flow.CREATE_SO_FAILURE.equals(Flow.valueOf(event.getFlow())))) {
            return;
        }
        // 只考虑下单，其他事件不推送
        String orderCode = event.getFlowCode();
        // The status defaults to STOP, so a CREATE_SO_FAILURE event always reports failure. A
        // CREATE_SO event also reports failure when a failure task already exists for the order.
        FlowTaskStatus flowTaskStatus = FlowTaskStatus.STOP;
        if (Flow.CREATE_SO.equals(Flow.valueOf(event.getFlow()))) {
            // 非异常单 成功才算成功
            boolean existFailureTask = flowTaskMapper.count(new Q("id").eq("flowCode", orderCode).eq("flow", Flow.CREATE_SO_FAILURE)) > 0;
            if (!existFailureTask) {
                flowTaskStatus = event.getFlowTaskStatus();
            }
        }

        int taskStatus = flowTaskStatus.get();
        // The cache lets processMessage answer a client that subscribes within 20 seconds of the
        // event without querying the database.
        redisCacheProxy.putWithSecond(orderCode, taskStatus, 20L);
        SESSIONS.entrySet().stream().filter(entry -> StringUtils.equals(entry.getValue(), orderCode))
                .forEach(entry -> sendMessage(entry.getKey(), event.getFlowCode(), taskStatus));
    }


    @Override
    public void processMessage(WebSocketSession session, WebSocketMessage message) {
        // A message without data gets an empty map, so the error reply below can still carry a
        // message field.
        Map<String, Object> data = Optional.ofNullable(message.getData()).orElseGet(Maps::newHashMap);
        if (data.get("orderCode") == null) {
            data.put("message", "消息数据缺少orderCode");
            message.setData(data);
            sendMessage(session, message);
            return;
        }
        String orderCode = message.getData().get("orderCode").toString();
        // The subscription is registered before any lookup, so later events still reach this
        // session even if nothing is known about the order yet.
        SESSIONS.put(session, orderCode);
        // 先找缓存
        Object status = redisCacheProxy.get(orderCode);
        // Only an Integer counts as a cached status. A miss or any other value falls through to
        // the database.
        if (status instanceof Integer) {
            sendMessage(session, orderCode, (int) status);
            return;
        }
        FlowTask flowTask = flowTaskMapper.get(new Q("flowCode", "status")
                .eq("flowCode", orderCode)
                .eq("flow", Flow.CREATE_SO));
        // 缓存丢失，直接找数据库
        if (flowTask != null) {
            // 非异常单 成功才算成功
            boolean existFailureTask = flowTaskMapper.count(new Q("id").eq("flowCode", orderCode).eq("flow", Flow.CREATE_SO_FAILURE)) > 0;
            // For example, if the CREATE_SO task has status END but a CREATE_SO_FAILURE task
            // exists, the client gets 0 rather than 1.
            if (existFailureTask) {
                sendMessage(session, flowTask.getFlowCode(), FlowTaskStatus.STOP.get());
            } else {
                sendMessage(session, flowTask.getFlowCode(), flowTask.getStatus());
            }
            return;
        }
        // 直接查询订单，兜底，仅仅是判断有无订单信息。
        boolean exist = soService.exists(new QueryParam().eq("orderCode", orderCode));
        if (!exist) {
            return;
        }
        // The order exists but no CREATE_SO task does, so it is reported as success by echoing the
        // request with status 1 added. An unknown order gets no reply at all.
        data.put("status", 1);
        sendMessage(session, message);
    }

    private void sendMessage(WebSocketSession session, WebSocketMessage message) {
        TextMessage textMessage = new TextMessage(JSON.toJSONString(message));
        try {
            session.sendMessage(textMessage);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("发送websocke消息失败", e);
        }
    }

    private void sendMessage(WebSocketSession session, String flowCode, int taskStatus) {
        // 推送规则：失败 0；成功 1，与前端保持一致
        Integer status = null;
        // Example mapping: a task with status STOP is sent as 0 and one with END as 1. Any other
        // status returns early and sends nothing.
        if (taskStatus == FlowTaskStatus.STOP.get()) {
            status = 0;
        } else if (taskStatus == FlowTaskStatus.END.get()) {
            status = 1;
        } else {
            return;
        }
        WebSocketMessage message = new WebSocketMessage();
        message.setType(getType().name());
        message.setData(ImmutableMap.of("orderCode", flowCode, "status", status));
        sendMessage(session, message);
    }

    @Override
    public MessageType getType() {
        return MessageType.QUERY_ORDER;
    }


    /**
     * Called by the socket handler when a connection closes or fails, so closed sessions stop
     * receiving pushes.
     */
    @Override
    public void remove(WebSocketSession session) {
        SESSIONS.remove(session);
    }
}
