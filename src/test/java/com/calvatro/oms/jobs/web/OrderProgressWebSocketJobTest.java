/*
 * Opens a real WebSocket client to /websocket and collects every text frame into the received
 * queue. It then sends QUERY_ORDER messages for order codes whose flow_task rows the test inserts
 * directly. A finished CREATE_SO flow is answered with status 1, and a code that also has a
 * CREATE_SO_FAILURE flow with status 0. A still runnable flow gets no answer until a
 * FlowStatusEvent published through the Spring context marks it ended, and the server then pushes
 * to the session. The second test covers a message without orderCode and an unknown type.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.util.flow.FlowTaskStatus;
import com.calvatro.util.flow.event.FlowStatusEvent;

/**
 * 下单进度推送 ws /websocket，消息类型 QUERY_ORDER
 */
class OrderProgressWebSocketJobTest extends OmsTestBase {

    @Autowired
    ApplicationEventPublisher publisher;

    /**
     * handleTextMessage adds from the client's thread while next polls from the test thread, hence
     * a blocking queue; JUnit creates a fresh instance per test method, so answers never carry
     * over between tests.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /**
     * Blocks up to 20 seconds for the handshake; a failed connection surfaces as an exception from
     * get.
     */
    private WebSocketSession connect() throws Exception {
        return new StandardWebSocketClient().doHandshake(new TextWebSocketHandler() {
            @Override
            protected void handleTextMessage(WebSocketSession session, TextMessage message) {
                received.add(message.getPayload());
            }
        }, "ws://localhost:" + port + "/websocket").get(20, TimeUnit.SECONDS);
    }

    private JSONObject next() throws InterruptedException {
        // Waits up to 20 seconds and fails with the description "websocket answer" if nothing
        // arrives.
        String s = received.poll(20, TimeUnit.SECONDS);
        assertThat(s).as("websocket answer").isNotNull();
        return JSON.parseObject(s);
    }

    private static String query(String orderCode) {
        // Builds the JSON by concatenation without escaping; the codes used here contain only
        // letters, digits and dashes.
        return "{\"type\":\"QUERY_ORDER\",\"data\":{\"orderCode\":\"" + orderCode + "\"}}";
    }

    @Test
    void queryAnswersFromFlowTaskAndPushesLaterEvent() throws Exception {
        String done = "T7-WS-" + System.nanoTime();
        String failed = done + "-F";
        String pending = done + "-P";
        // Three codes share one nanoTime base with different suffixes, so their flow_task rows
        // never collide with other runs.
        jdbc.update("insert into flow_task(flow_code, flow, status, is_deleted) values (?,?,?,0)", done, "CREATE_SO", FlowTaskStatus.END.get());
        jdbc.update("insert into flow_task(flow_code, flow, status, is_deleted) values (?,?,?,0)", failed, "CREATE_SO", FlowTaskStatus.END.get());
        // A second flow on the failed code; its answer must be status 0 even though its CREATE_SO
        // flow has also ended.
        jdbc.update("insert into flow_task(flow_code, flow, status, is_deleted) values (?,?,?,0)", failed, "CREATE_SO_FAILURE", FlowTaskStatus.END.get());
        jdbc.update("insert into flow_task(flow_code, flow, status, is_deleted) values (?,?,?,0)", pending, "CREATE_SO", FlowTaskStatus.RUNNABLE.get());
        WebSocketSession ws = connect();
        try {
            ws.sendMessage(new TextMessage(query(done)));
            JSONObject r = next();
            assertThat(r.getString("type")).isEqualTo("QUERY_ORDER");
            assertThat(r.getJSONObject("data").getString("orderCode")).isEqualTo(done);
            assertThat(r.getJSONObject("data").getInteger("status")).isEqualTo(1);

            ws.sendMessage(new TextMessage(query(failed)));
            assertThat(next().getJSONObject("data").getInteger("status")).isEqualTo(0);

            // 进行中的下单不回答；流程结束的事件再推送给订阅的会话
            ws.sendMessage(new TextMessage(query(pending)));
            // Two seconds without a frame is taken as proof that a pending order gets no reply.
            assertThat(received.poll(2, TimeUnit.SECONDS)).isNull();
            // The session is expected to still be subscribed to pending from the query above, so
            // this event alone triggers the push.
            publisher.publishEvent(new FlowStatusEvent(this, "CREATE_SO", pending, FlowTaskStatus.END));
            JSONObject pushed = next();
            assertThat(pushed.getJSONObject("data").getString("orderCode")).isEqualTo(pending);
            assertThat(pushed.getJSONObject("data").getInteger("status")).isEqualTo(1);
        } finally {
            // Closing in finally keeps a failed assertion from leaving the session open.
            ws.close();
        }
    }

    @Test
    void missingOrderCodeAndUnknownTypeAreAnswered() throws Exception {
        WebSocketSession ws = connect();
        try {
            ws.sendMessage(new TextMessage("{\"type\":\"QUERY_ORDER\",\"data\":{}}"));
            assertThat(next().getJSONObject("data").getString("message")).isEqualTo("消息数据缺少orderCode");

            ws.sendMessage(new TextMessage("{\"type\":\"T7_NO_SUCH\",\"data\":{}}"));
            // The unknown-type answer is a plain string, not JSON, so it is read raw rather than
            // through next.
            String s = received.poll(20, TimeUnit.SECONDS);
            assertThat(s).startsWith("消息类型不存在");
        } finally {
            ws.close();
        }
    }
}
