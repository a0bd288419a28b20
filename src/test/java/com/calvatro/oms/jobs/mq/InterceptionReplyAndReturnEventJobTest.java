/*
 * Tests two message paths end to end through the local broker. The first test swaps the channel
 * client inside OrderInterceptionReplyHandler for a recording proxy, publishes interception
 * results for two order codes until both replies are recorded, and restores the client afterwards.
 * The second starts its own push consumer on OMQ_OMS, enables after-sale sync for a test source
 * through a shared flag set and a system property, cancels a seeded return over the SOA endpoint,
 * and reads back the event that follows. Both tests undo their global changes in finally blocks,
 * so later tests run with the normal setup.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.oms.mq.OrderInterceptionReplyHandler;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.google.common.collect.ImmutableMap;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.order.OrderInterceptionReplyDTO;

/**
 * 订单拦截结果回告（主题 ORDER_INTERCEPTION_REPLY，转给渠道订单中心），以及程序自己的售后单状态事件
 * （撤销售后单后经 omqOmsProducer 发往 OMQ_OMS，场景 AFTERSALEORDER_STATUS_SYNC），由测试自己的消费组读回。
 */
class InterceptionReplyAndReturnEventJobTest extends H3MqTestSupport {

    @Resource
    OrderInterceptionReplyHandler orderInterceptionReplyHandler;

    @Test
    void interceptionResultIsReportedToChannelWithShippedReasonOnFailure() throws Exception {
        // 渠道订单中心不在本机：换成记下请求并答成功的客户端（本程序实例取到消息时才调用它）
        Map<String, OrderInterceptionReplyDTO> replies = new ConcurrentHashMap<>();
        // Records each orderInterceptionReply call by platform order id and answers with the
        // success code. Object methods such as toString run on the test instance, and any other
        // interface method returns null.
        OrderClientApi channel = (OrderClientApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OrderClientApi.class},
                (proxy, method, args) -> {
                    if (!"orderInterceptionReply".equals(method.getName())) {
                        return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
                    }
                    OrderInterceptionReplyDTO dto = (OrderInterceptionReplyDTO) args[0];
                    replies.put(dto.getPlatformOrderId(), dto);
                    OdtsRes<Object> res = new OdtsRes<>();
                    res.setCode(OdtsRes.SUCCESS_CODE);
                    return res;
                });
        // Unwraps any Spring proxy so the field is replaced on the bean that actually runs the
        // handler.
        Object target = AopTestUtils.getTargetObject(orderInterceptionReplyHandler);
        Object original = ReflectionTestUtils.getField(target, "orderClientApi");
        ReflectionTestUtils.setField(target, "orderClientApi", channel);
        // Two separate nanoTime reads give distinct codes: one is reported as cancelled, the other
        // as not cancelled.
        String cancelled = "H3-OUT-" + System.nanoTime();
        String shipped = "H3-OUT-" + System.nanoTime();
        try {
            long end = System.currentTimeMillis() + 30_000;
            // Each round republishes only the codes not yet recorded, then waits up to 20 × 300 ms
            // = 6 s. The loop ends once both replies are in or after 30 s.
            while (!(replies.containsKey(cancelled) && replies.containsKey(shipped)) && System.currentTimeMillis() < end) {
                for (String out : new String[] {cancelled, shipped}) {
                    if (!replies.containsKey(out)) {
                        publish("ORDER_INTERCEPTION_REPLY", null, JSON.toJSONString(ImmutableMap.of("platformOrderId", out,
                                "merchantShopId", "20", "channelCode", "110001", "cancelResult", out.equals(cancelled))));
                    }
                }
                for (int i = 0; i < 20 && !(replies.containsKey(cancelled) && replies.containsKey(shipped)); i++) {
                    Thread.sleep(300);
                }
            }
        } finally {
            // Restored even when the loop fails, so other tests use the real client.
            ReflectionTestUtils.setField(target, "orderClientApi", original);
        }
        assertThat(replies).containsKeys(cancelled, shipped);
        assertThat(replies.get(cancelled).getCancelResult()).isTrue();
        assertThat(replies.get(cancelled).getCancelReason()).isNull();
        assertThat(replies.get(shipped).getCancelResult()).isFalse();
        // A failed interception must arrive with this fixed reason, while a successful one carries
        // none.
        assertThat(replies.get(shipped).getCancelReason()).isEqualTo("发货了");
        assertThat(replies.get(shipped).getMerchantShopId()).isEqualTo("20");
        assertThat(replies.get(shipped).getChannelCode()).isEqualTo("110001");
    }

    @Test
    void afterSaleStatusEventIsPublishedWhenReturnIsCancelled() throws Exception {
        Queue<String> events = new ConcurrentLinkedQueue<>();
        // Uses a group of its own, so the application's consumers do not compete for these events.
        DefaultMQPushConsumer reader = new DefaultMQPushConsumer("H3_TEST_OMQ_READER");
        reader.setNamesrvAddr("127.0.0.1:9876");
        // A 1 s name server poll lets the consumer find the topic route quickly.
        reader.setPollNameServerInterval(1_000);
        reader.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_TIMESTAMP);
        // Starts from one minute back, so an event sent before the subscription settles is still
        // delivered.
        reader.setConsumeTimestamp(DateFormatUtils.format(System.currentTimeMillis() - 60_000, "yyyyMMddHHmmss"));
        reader.subscribe("OMQ_OMS", "H3_AFTERSALE");
        reader.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            msgs.forEach(m -> events.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        reader.start();
        String code = seedOrder(1070);
        // A source of its own turns the sync on only for this order.
        jdbc.update("update so set sys_source = 'H3CH' where order_code = ?", code);
        String returnCode = code + "-R";
        jdbc.update("insert into so_return(company_id,is_deleted,order_code,return_code,out_return_code,return_status,type,merchant_id,user_id,"
                + "apply_return_amount,sys_source,create_time,apply_time) values (2915,0,?,?,?,4000,1,10,9001,25,'H3CH',now(),now())",
                code, returnCode, returnCode + "-OUT");
        // The flag set enables sync for H3CH, and the property supplies the tag H3_AFTERSALE that
        // the reader subscribes to. Both are global and are reset in the finally block.
        InitializedSoConstant.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_FLAG.add("H3CH");
        System.setProperty("oms.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_H3CH", "{\"tags\":\"H3_AFTERSALE\"}");
        try {
            JSONObject cancelled = JSON.parseObject(rest.postForObject("/soa/ody.soa.oms.OrderReturnService/cancelReturn",
                    ImmutableMap.of("companyId", 2915, "data", ImmutableMap.of("returnCode", returnCode)), String.class));
            // as(...) prints the full response if the cancel is refused.
            assertThat(cancelled.getBoolean("data")).as(cancelled.toJSONString()).isTrue();
            assertThat(poll(() -> events.stream().anyMatch(b -> b.contains(returnCode)))).isTrue();
        } finally {
            InitializedSoConstant.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_FLAG.remove("H3CH");
            System.clearProperty("oms.OMQ_OMS_AFTERSALEORDER_STATUS_SYNC_H3CH");
            reader.shutdown();
        }
        // 消息体为框架信封，事件在 content 中
        JSONObject envelope = JSON.parseObject(events.stream().filter(b -> b.contains(returnCode)).findFirst().get());
        // The envelope's messageType carries the configured tag, and content holds the event as
        // JSON text.
        assertThat(envelope.getString("messageType")).isEqualTo("H3_AFTERSALE");
        JSONObject event = JSON.parseObject(envelope.getString("content"));
        assertThat(event.getString("returnCode")).isEqualTo(returnCode);
        assertThat(event.getString("orderCode")).isEqualTo(code);
        assertThat(event.getString("outReturnCode")).isEqualTo(returnCode + "-OUT");
        // The cancelled return is reported as 9000, and codes from both the order row and the
        // return row are copied into the event.
        assertThat(event.getInteger("returnStatus")).isEqualTo(9000);
        assertThat(event.getString("sysSource")).isEqualTo("H3CH");
        assertThat(event.getString("outOrderCode")).isEqualTo(code + "-OUT");
    }
}
