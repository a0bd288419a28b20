/*
 * Adapts the prescription audit status scene to the decoupling scene contract. The synchronous
 * hook only logs. The MQ hook passes the request's orderCode to the RocketMQ aspect service.
 * omqTopicScene reports which topic scene this bean serves.
 */
package com.calvatro.oms.api.business.decoupling.scene.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 功能描述:订单处方审核状态同步下游
 */
@Component
public class OrderRxAuditStatusSyncScene implements OmsDecouplingDoScene {

    private static final Logger logger = LogUtils.getLogger(OrderRxAuditStatusSyncScene.class);

    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    /**
     * 处方审核状态没有同步下游接口，只记录日志；状态经 MQ 场景(businessMqDo)同步
     */
    @Override
    public void businessSyncDo(JSONObject request, String callMethod) {
        // Nothing downstream is called here, so a caller on the synchronous path gets only this
        // log line.
        logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【无同步下游，状态经MQ同步】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
    }

    /**
     * 按订单号取当前有效的审方记录，发送处方审核状态同步消息
     */
    @Override
    public void businessMqDo(JSONObject request, String callMethod) {
        // The finally block writes the end log even when the send throws; the exception still
        // propagates to the caller.
        try {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【start】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
            // If the orderCode key is missing, getString returns null and that null is passed on
            // as is; the first argument is always null here.
            omsSoRocketMQAspectService.omqOmsSendRxAuditStatus(null, request.getString("orderCode"), callMethod);
        } finally {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【end】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
        }
    }

    @Override
    public String omqTopicScene() {
        // The scene comes from the OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN enum value, so changing the
        // enum is the single place to change what this implementation reports.
        return OmqTopicSceneEnum.OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN.getScene();
    }
}
