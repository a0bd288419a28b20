/*
 * Handles the package delivery-status scene of the decoupling framework and builds
 * exception-package tickets for the customer-service center. The synchronous hook only logs. The
 * asynchronous hook reads the package and its prior status from the request under KEY_SO_PACKAGE
 * and KEY_ORIGINAL_STATUS, then passes them to the RocketMQ aspect service under the same topic
 * scene that omqTopicScene() returns. doKfCreateOrder() stands apart from these hooks: it loads
 * the order and the package, fills the event, posts it as JSON and returns the parsed reply.
 */
package com.calvatro.oms.backend.order.decoupling.scene.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.model.dto.event.request.KfEventRequest;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.project.support.base.db.Q;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 功能描述:包裹配送状态同步下游；异常包裹通知客服中心建单
 */
@Component
public class LogisticStatusSyncScene implements OmsDecouplingDoScene {

    private static final Logger logger = LogUtils.getLogger(LogisticStatusSyncScene.class);

    /** 客服中心事件类型：异常包裹 */
    public static final String KF_EVENT_TYPE_EXCEPTION_PACKAGE = "EXCEPTION_PACKAGE";

    /** 请求中的包裹（SoPackagePO）及变更前的包裹状态 */
    public static final String KEY_SO_PACKAGE = "soPackagePO";
    /**
     * Whoever builds the request must use these exact keys; businessMqDo reads the package as a
     * SoPackagePO and the status as an Integer.
     */
    public static final String KEY_ORIGINAL_STATUS = "originalStatus";

    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoPackageMapper soPackageMapper;

    /** 客服中心事件接口地址 */
    @Value("${kf.event.url}")
    private String kfEventUrl;

    /**
     * 配送状态没有同步下游接口，只记录日志；状态经 MQ 场景(businessMqDo)同步
     */
    @Override
    public void businessSyncDo(JSONObject request, String callMethod) {
        logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【无同步下游，状态经MQ同步】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
    }

    @Override
    public void businessMqDo(JSONObject request, String callMethod) {
        try {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【start】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
            SoPackagePO soPackagePO = request.getObject(KEY_SO_PACKAGE, SoPackagePO.class);
            Integer originalStatus = request.getInteger(KEY_ORIGINAL_STATUS);
            // The service takes a list, so the one package is wrapped in a list, and the original
            // status is passed with it.
            omsSoRocketMQAspectService.omqOmsSendMsglogisticstatus(OmqTopicSceneEnum.OMQ_OMS_LOGISTICSTATUS_SYNC, originalStatus, Arrays.asList(soPackagePO), callMethod);
        } finally {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【end】", this.getClass().getName(), JSONObject.toJSONString(request), callMethod);
        }
    }

    @Override
    public String omqTopicScene() {
        // Returns the same topic scene that businessMqDo sends under, which keeps the two in step.
        return OmqTopicSceneEnum.OMQ_OMS_LOGISTICSTATUS_SYNC.getScene();
    }

    /**
     * 异常包裹通知客服中心创建工单
     *
     * @param id            待处理数据的ID（仅用于日志）
     * @param orderCode     订单号
     * @param sysSource     渠道
     * @param pushSource    推单来源系统
     * @param packageCode   包裹编号
     * @param packageStatus 包裹流转状态
     * @param isLockOrder   是否锁单 1：锁单 2：非锁单
     * @return 客服中心返回结果
     */
    public JSONObject doKfCreateOrder(Long id, String orderCode, String sysSource, String pushSource, String packageCode,
                                      Integer packageStatus, Integer isLockOrder) {
        // The order may be missing; in that case the receiver, buyer and amount fields stay unset
        // and the method does not fail.
        SoPO so = soMapper.get(new Q().eq("orderCode", orderCode));
        // A blank packageCode skips the lookup, so no express number is filled in.
        SoPackagePO soPackage = StringUtils.isBlank(packageCode) ? null : soPackageMapper.get(new Q().eq("packageCode", packageCode));

        KfEventRequest.ExceptionPackageRquest detail = new KfEventRequest.ExceptionPackageRquest();
        detail.setOrderCode(orderCode);
        detail.setSysSource(sysSource);
        detail.setExceptionType(KF_EVENT_TYPE_EXCEPTION_PACKAGE);
        detail.setPackageCode(packageCode);
        // The package's flow status is stored in the detail's orderStatus field.
        detail.setOrderStatus(packageStatus);
        detail.setIsLockOrder(isLockOrder);
        if (so != null) {
            detail.setReceiverUserName(so.getGoodReceiverName());
            detail.setReceiverUserTel(so.getGoodReceiverMobile());
            // defaultString turns null parts into empty text before joining them, e.g. province P,
            // city null, area A and address X give PAX.
            detail.setReceiverAddress(StringUtils.defaultString(so.getGoodReceiverProvince())
                    + StringUtils.defaultString(so.getGoodReceiverCity())
                    + StringUtils.defaultString(so.getGoodReceiverArea())
                    + StringUtils.defaultString(so.getGoodReceiverAddress()));
            detail.setTakeOrderUserName(so.getUserName());
            detail.setTakeOrderUserTel(so.getUserMobile());
            // A null amount stays null instead of throwing on doubleValue().
            detail.setPayAmount(Objects.isNull(so.getOrderAmount()) ? null : so.getOrderAmount().doubleValue());
        }
        if (soPackage != null) {
            detail.setExpressNo(soPackage.getDeliveryExpressNbr());
        }
        KfEventRequest kfEventRequest = new KfEventRequest();
        kfEventRequest.setType(KF_EVENT_TYPE_EXCEPTION_PACKAGE);
        kfEventRequest.setSystem(pushSource);
        kfEventRequest.setDetail(detail);

        String body = JSON.toJSONString(kfEventRequest);
        logger.info("【异常包裹通知客服中心创建工单】id:{},url:{},请求:{}", id, kfEventUrl, body);
        // try-with-resources closes the response once the body is read; errors from execute()
        // propagate because nothing catches them.
        try (HttpResponse response = HttpRequest.post(kfEventUrl).body(body, "application/json;charset=UTF-8").execute()) {
            String result = response.body();
            // The HTTP status is only logged; the body of a non-success response is still parsed.
            logger.info("【异常包裹通知客服中心创建工单】id:{},返回状态:{},返回:{}", id, response.getStatus(), result);
            JSONObject json = StringUtils.isBlank(result) ? null : JSON.parseObject(result);
            // A blank reply yields an empty JSONObject, never null; a reply that is not JSON makes
            // parseObject throw.
            return json == null ? new JSONObject() : json;
        }
    }
}
