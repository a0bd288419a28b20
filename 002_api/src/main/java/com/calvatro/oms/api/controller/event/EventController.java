/*
 * Test endpoints under /test for sending order events, updating order and package status,
 * refunding invoices and starting a consumer. The orderSync path validates the body, then reads
 * per-source tags from page config; the config value, when present, overrides the tags request
 * parameter. It then sends one message per tag through the injected producer, or replies that sync
 * is off. The other endpoints pass their request fields straight to the messaging, state-machine,
 * invoice and consumer services and return "success".
 */
package com.calvatro.oms.api.controller.event;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.model.dto.event.request.OrderEventRequest;
import com.calvatro.oms.backend.config.MyCommandLineRunner;
import com.calvatro.oms.backend.log.LogHelper;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.event.OmsEventConsumer;
import com.calvatro.oms.backend.order.model.po.pop.OrderInvoicePO;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.PopClientService;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.oms.backend.order.service.impl.SoInfoServiceImpl;
import com.calvatro.oms.backend.util.SwaggerExtension;
import com.calvatro.oms.backend.util.ValidationUtils;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SwaggerExtension
@RequestMapping("/test")
@RestController
public class EventController {

    /**
     * Producer behind orderSync; the message id that sendMessage returns is written into that
     * endpoint's reply text.
     */
    @Resource(name = "omqOmsProducer")
    private Producer omqOmsProducer;

    @Resource
    private PageInfoManager pageInfoManager;

    @Resource
    OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Resource
    StateMachineService stateMachineService;

    @Resource
    PopClientService popClientService;

    @Resource
    OmsEventConsumer omsEventConsumer;

    @Resource
    OrderStatusService orderStatusService;

    @Resource
    SoInfoServiceImpl soInfoService;

    /**
     * 模拟订单同步接口
     * */
    @SwaggerExtension
    @RequestMapping(value = "/orderSync", produces = "application/json;charset=utf-8")
    public Object orderSync(@RequestBody OrderEventRequest.OrderSync orderSync,
                            @RequestParam(value = "tags", required = false) String tags) throws Exception {
        // Both the validation-failure return and the normal return put code "0", so only the data
        // text tells the outcomes apart.
        JSONObject resultJson = new JSONObject();
        MyCommandLineRunner.initializeSysChannelConfig();
        // When the body is null, placeholder order codes and a placeholder sysSource are filled in
        // so the rest of the method can run.
        if(Objects.isNull(orderSync)){
            orderSync = new OrderEventRequest.OrderSync();
            orderSync.setOrderCode("test_orderCode");
            orderSync.setOutOrderCode("test_outOrderCode");
            orderSync.setSysSource("test_sysSource");
        }
        // A lambda cannot reassign a local, so the reply text is built up across tags inside this
        // holder.
        AtomicReference<String> result = new AtomicReference<>("");
        if(StringUtils.isBlank(orderSync.getSysSource())){


        }
        // topic carries the namespace prefix and is used only for logging, while realTopic and
        // scene form the config key below.
        String namespace = "j_z";
        String consumerGroup = namespace + "_" + OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getTopic();
        String topic = namespace + "_" + OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getTopic();
        String realTopic = OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getTopic();
        String scene = OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getScene();

        // Only the first violation's message is reported and logged, and which one comes first
        // depends on the returned set's iteration order.
        Set<ConstraintViolation<OrderEventRequest.OrderSync>> constraintViolationSet = ValidationUtils.validate(orderSync, true);
        if(!CollectionUtils.isEmpty(constraintViolationSet)){

            String msg = constraintViolationSet.stream().findFirst().get().getMessage();
            LogHelper.logMqInvoke(topic, "oms", JSONObject.toJSONString(orderSync), msg, "body体参数校验不通过");
            resultJson.put("code", "0");
            resultJson.put("data", msg);
            return resultJson;
        }
        // The config key is realTopic_scene_sysSource, e.g. topic "T", scene "S" and source "X"
        // give "T_S_X".
        String omqSyncOrderConfig = pageInfoManager.getStringByKey("oms", realTopic + "_" + scene + "_" + orderSync.getSysSource());
        if(StringUtils.isNotBlank(omqSyncOrderConfig)){
            JSONObject omqSyncOrderConfigJson =  (JSONObject)JSONObject.parseObject(omqSyncOrderConfig, JSONObject.class);
            // A non-blank config replaces the tags parameter entirely; if its JSON has no "tags"
            // field, tags becomes null and no message is sent.
            tags = omqSyncOrderConfigJson.getString("tags");
        }
        // Only sources in the flag set are sent asynchronously; an enabled source with blank tags
        // leaves data as the empty string.
        if(InitializedSoConstant.OMQ_OMS_ORDER_SYNC_FLAG.contains(orderSync.getSysSource())){
            if(StringUtils.isNotBlank(tags)){
                OrderEventRequest.OrderSync finalOrderSync = orderSync;
                // Tags are split on commas without trimming, so "a,b" sends two messages while "a,
                // b" sends the tag " b".
                Arrays.stream(tags.split(",")).forEach(itemTag -> {
                    try {
                        Map<String, String> properties = new HashMap<>();
                        // Every message for this request carries the same orderCode as
                        // queueSelectorId, whatever its tag.
                        properties.put("queueSelectorId", finalOrderSync.getOrderCode());
                        String content = "【发送异步消息开关】【开启】走异步消息发送，返回消息id:" + omqOmsProducer.sendMessage(finalOrderSync, properties, itemTag, ProtocolType.JSON);
                        // Each success adds a line starting with a newline, so non-empty data
                        // begins with "\n".
                        result.set(result.get() + "\n" + content);
                    } catch (SendFailedException e) {
                        e.printStackTrace();
                        // Only SendFailedException is caught; a failed tag is recorded in the text
                        // and the loop continues with the next tag.
                        result.set(result.get() + "\n" + "【发送异步消息失败】tag:" + itemTag + "，原因:" + e.getMessage());
                    }
                });
            }
        } else {
            result.set("【发送异步消息开关】【关闭】走实时调用逻辑");
        }
        resultJson.put("code", "0");
        resultJson.put("data", result.get());
        return resultJson;
    }

    @RequestMapping(value = "/cancelDeliveryOrder", produces = "application/json;charset=utf-8")
    public Object cancelDeliveryOrder(@RequestBody JSONObject request) throws Exception {
        // Re-serializing the raw JSON turns it into the typed request, which is then sent as a
        // one-element argument list with the cancel-delivery topic enum.
        OrderEventRequest.CancelDeliveryOrderSync cancelDeliveryOrderSync = JSONObject.parseObject(JSONObject.toJSONString(request), OrderEventRequest.CancelDeliveryOrderSync.class);
        omsSoRocketMQAspectService.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_CANCEL_DELIVERYORDER_SYNC, Arrays.asList(new Object[]{cancelDeliveryOrderSync}), "com.calvatro.oms.api.controller.event.EventController.orderSync(com.alibaba.fastjson.JSONObject)");
        return "success";
    }

    @RequestMapping(value = "/ztjTest", produces = "application/json;charset=utf-8")
    public Object ztjTest(@RequestBody JSONObject request) throws Exception {
        Map<String, Object> moreUpdates = new HashMap<>();
        // Besides the new status, the package row's updateTime is set to the current time.
        moreUpdates.put("updateTime", new Date());
        // Packages are selected by packageCode; a missing packageCode makes Guava's
        // ImmutableList.of throw NullPointerException before any update.
        stateMachineService.updateSoPackageByFieldWithTx("packageCode", ImmutableList.of(request.getString("packageCode")), request.getInteger("packageStatus"), moreUpdates );
        return "success";
    }


    /**
     * Runnable that updates one order's status by orderCode; because it is a non-static inner
     * class, an instance needs an enclosing EventController.
     */
    public class StartRun implements Runnable {

        private StateMachineService stateMachineService;

        private JSONObject request;

        /**
         * Leaves both fields null, so run needs an instance built with the two-argument
         * constructor.
         */
        public StartRun(){

        }

        public StartRun(StateMachineService StateMachineService, JSONObject request){
            this.stateMachineService = StateMachineService;
            this.request = request;
        }

        @Override
        public void run() {
            stateMachineService.updateSoByFieldWithTx("orderCode", ImmutableList.of(request.getString("orderCode")), OrderStatus.of(request.getInteger("orderStatus")), null );
        }
    }


    @RequestMapping(value = "/invoiceTest", produces = "application/json;charset=utf-8")
    public Object invoiceTest(@RequestBody JSONObject request) throws Exception {

        Integer buType = request.getInteger("buType");
        // A missing buType returns a plain text message instead of throwing.
        if(Objects.isNull(buType)){
            return "buType不能为空";
        }
        // buType 0 parses filterRecord into an OrderInvoicePO for invoiceRefund; any other value
        // passes the raw filterRecord string to thirdInvoiceRefund.
        if(buType == 0){
            popClientService.invoiceRefund(JSONObject.parseObject(request.getString("filterRecord"), OrderInvoicePO.class), request.getString("channelCode"), request.getString("orderCode"), request.getInteger("actionType"));
        } else {
            popClientService.thirdInvoiceRefund(request.getString("filterRecord"), request.getString("channelCode"), request.getString("orderCode"), request.getInteger("actionType"));
        }

        return "success";
    }



    @RequestMapping(value = "/consumerTest", produces = "application/json;charset=utf-8")
    public Object consumerTest(@RequestParam(value = "topic", required = false) String topic,
                               @RequestParam(value = "tags", required = false) String tags,
                               @RequestParam(value = "buId", required = false) String buId,
                               @RequestParam(value = "consumerShutDown", required = false) Boolean consumerShutDown) throws Exception {
        String namespace = "j_z";
        // The consumer group and topic get the same prefixed value, e.g. topic "orders" gives
        // "j_z_orders" for both; a missing topic gives "j_z_null".
        String consumerGroup = namespace + "_" + topic;
        topic = namespace + "_" + topic;
        omsEventConsumer.consumerFunc(consumerGroup, topic, tags, buId, consumerShutDown);
        return "success";
    }
}
