/*
 * Syncs an order's payment status downstream in two ways, both reading the order from request key
 * "soPo". The synchronous path acts only when buType is 0: it sends an order status change
 * notification when payment type is 1 or 2 and payment status is 3, then hands the request's
 * PushPaymentStatusVO to the pay-flow service. The asynchronous path builds an OrderPayStatusSync
 * event from the order and its PAYMENT flow record and sends it on the
 * OMQ_OMS_ORDER_PAYSTATUS_SYNC topic. The Spring-injected application context supplies the
 * pay-flow service by bean name at call time.
 */
package com.calvatro.oms.api.business.decoupling.scene.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.soa.service.impl.SoOrderpayFlowServiceImpl;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.model.dto.event.request.OrderEventRequest;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.SoOrderpayFllowDict;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.PushPaymentStatusVO;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.project.support.base.db.Q;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 功能描述:订单支付状态同步下游
 */
@Component
public class OrderPayStatusSyncScene implements OmsDecouplingDoScene,ApplicationContextAware{
    private static final Logger logger = LogUtils.getLogger(OrderPayStatusSyncScene.class);
    /**
     * Filled by setApplicationContext; businessSyncDo needs it to be set before it runs.
     */
    private ApplicationContext context;

    @Resource
    OmsSoRocketMQAspectService omsSoRocketMQAspectService;
    @Resource
    private OrderStatusService orderStatusService;
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;


    @Override
    public void businessSyncDo(JSONObject request,String callMethod) {
        try {
            logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【start】",this.getClass().getName(), JSONObject.toJSONString(request),callMethod);
            // The cast requires the bean to be this concrete class; otherwise a ClassCastException
            // escapes before any notification is attempted.
            SoOrderpayFlowServiceImpl soOrderpayFlowService= (SoOrderpayFlowServiceImpl)context.getBean("soOrderpayFlowService");
            SoPO soPO= (SoPO)request.get("soPo");
            Integer buType = request.getInteger("buType");
            Integer orderStatus = soPO.getOrderStatus();
            // Unboxing means a request without "buType" throws here; any value other than 0 skips
            // all work and only the start and end logs are written.
            if (buType == 0) {
                try {
                    logger.info("订单编号为：{}，发起支付成功回调请求，当前订单状态信息为：{}，订单支付类型为：{}，订单支付状态为：{}，推送用户支付成功MQ消息"
                            , soPO.getOrderCode(), orderStatus, soPO.getOrderPaymentType(), soPO.getOrderPaymentStatus());
                    //推送支付成功消息 前置支付且支付成功
                    if ((2 == soPO.getOrderPaymentType() || 1 == soPO.getOrderPaymentType()) && 3 == soPO.getOrderPaymentStatus()) {
                        // Notifies status change for a one-element list holding just this order
                        // code, with operate code 20.
                        orderStatusService.orderStatusNotify(ImmutableList.of(soPO.getOrderCode()), OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_20, null);
                    }
                } catch (Exception e) {
                    // Exceptions are caught per block so a failed notification still lets the
                    // payment status push below run.
                    e.printStackTrace();
                    OdyExceptionFactory.log(e);
                    logger.error("订单编号为：{}，发起支付成功回调请求当前订单状态信息为：{},，发生异常，异常信息为：{}", soPO.getOrderCode(), orderStatus, e);
                }

                try {
                    PushPaymentStatusVO pushPaymentStatusVO=(PushPaymentStatusVO)request.get("pushPaymentStatusVO");
                    // The third argument is fixed at 1 for this synchronous path.
                    soOrderpayFlowService.pushPaymentStatus(pushPaymentStatusVO, soPO,1);
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.info("pushPaymentStatus 异常",e);
                }
            }
        }finally {
            // Runs in finally, so the end log is written even when an exception leaves the method.
            logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【end】",this.getClass().getName(), JSONObject.toJSONString(request),callMethod);
        }

    }

    @Override
    public void businessMqDo(JSONObject request,String callMethod) {
        try {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【start】",this.getClass().getName(), JSONObject.toJSONString(request),callMethod);
            SoPO so= (SoPO)request.get("soPo");
            // Looks up the flow record matching this order code with type PAYMENT; it may be null
            // when none exists.
            SoOrderpayFllowPO soOrderpayFllowPO = soOrderpayFllowService.getPO(new Q().eq("orderCode", so.getOrderCode()).eq("type", SoOrderpayFllowDict.PAYMENT));
            // Copies the order's same-named fields into the event through a JSON round trip.
            OrderEventRequest.OrderPayStatusSync orderPayStatusSync= JSONObject.parseObject(JSONObject.toJSONString(so), OrderEventRequest.OrderPayStatusSync.class);
            // With no flow record, both payAmount and paymentNo stay null rather than failing.
            orderPayStatusSync.setPayAmount(Objects.nonNull(soOrderpayFllowPO) ? soOrderpayFllowPO.getAmount() : null);
            orderPayStatusSync.setPaymentNo(Objects.nonNull(soOrderpayFllowPO) ? soOrderpayFllowPO.getPaymentNo() : null);
            orderPayStatusSync.setStoreId(so.getStoreId());
            orderPayStatusSync.setChannelMode(so.getChannelMode());
            // Sends the single event as a one-element list, tagging it with the caller's entry
            // point.
            omsSoRocketMQAspectService.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC,  Arrays.asList(orderPayStatusSync),callMethod);
        }finally {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【end】",this.getClass().getName(), JSONObject.toJSONString(request),callMethod);
        }
    }

    @Override
    public String omqTopicScene() {
        // Returns the same topic scene used when sending, which identifies this class among the
        // decoupling scenes.
        return OmqTopicSceneEnum.OMQ_OMS_ORDER_PAYSTATUS_SYNC.getScene();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.context = applicationContext;
    }
}
