/*
 * Handles the picking-completed status sync scene, using the caller's JSONObject for both input
 * and output under "inputDTO", "outputDTO" and the case-sensitive key "SoPO". The synchronous path
 * builds a picking-completed request from the order record, sends it through SoaSdk and checks the
 * PopResponse. A response passes only when its status is 0 and its code is "0". On any other
 * result, or on an exception inside the try, the scene records a SoErrorService entry and stores
 * an error OutputDTO. The asynchronous path only publishes the input DTO to the picking-status
 * topic and reports success at once.
 */
package com.calvatro.oms.api.business.decoupling.scene.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.service.SoErrorService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkRequest;
import ody.soa.odts.response.PopResponse;
import ody.soa.oms.request.OrderPickingCompletedRequest;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class OrderPickingStatusSyncScene implements OmsDecouplingDoScene {


    private static final Logger logger = LogUtils.getLogger(OrderPickingStatusSyncScene.class);

    @Resource
    OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Resource
    private SoErrorService soErrorService;
    @Resource
    private SoService soService;
    @Resource
    private PopClientServiceImpl popClientService;

    @Override
    public void businessSyncDo(JSONObject obj, String topicScene) {
        logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), topicScene, "start");
        // These casts and reads happen before the try, so a wrong type or missing entry here
        // throws without adding an error record.
        InputDTO<OrderPickingCompletedRequest> inputDTO = (InputDTO<OrderPickingCompletedRequest>) obj.get("inputDTO");
        OutputDTO<Boolean> outputDTO = (OutputDTO<Boolean>) obj.get("outputDTO");
        SoPO so = (SoPO) obj.get("SoPO");
        // The request payload is used only for its order code, which keys the error records.
        OrderPickingCompletedRequest dto = inputDTO.getData();
        // The request is declared outside the try so that the finally block can log it.
        ody.soa.odts.request.OrderPickingCompletedRequest request = new ody.soa.odts.request.OrderPickingCompletedRequest();
        try {
            request.setOrderCode(so.getOrderCode());
            request.setChannelCode(so.getSysSource());
            request.setPlatformOrderId(so.getOutOrderCode());
            PopResponse response = (PopResponse) SoaSdk.invoke((SoaSdkRequest) request);
            logger.info("订单" + so.getOrderCode() + "拣货状态同步odts，返回值为:" + JSON.toJSONString(response));
            if (Objects.isNull(response)) {
                logger.info("订单" + so.getOrderCode() + "拣货状态同步odts返回为空");
            }
            // These null-safe reads feed only the failure log below; the decision itself is made
            // in the next check.
            Integer statusPop = response == null ? null : response.getStatus();
            String codePop = response == null ? null : response.getCode();
            if (Objects.isNull(statusPop) || Objects.isNull(codePop) || !Objects.equals(codePop, "0") || !Objects.equals(statusPop, 0)) {
                logger.info("订单" + so.getOrderCode() + "拣货状态同步odts返回失败,原因为" + response);
            }
            // Example: a status of 0 with a code of "1" fails here, and so does a null response.
            if (null == response || null == response.getStatus() || !Objects.equals(0, response.getStatus()) || null == response.getCode() || !Objects.equals("0", response.getCode())) {
                soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货-拣货状态同步odts失败");
                // Reassigning the local variable does not reach the caller, so the new output must
                // be put back into obj.
                outputDTO = SOAs.error("拣货状态同步odts失败");
                obj.put("outputDTO", outputDTO);
                return;
            }
            logger.info("OrderPickingStatusSyncScene.businessSyncDo()==end:{} callMethod:{}", JSON.toJSONString(outputDTO), topicScene);
            outputDTO = SOAs.sucess(true);
            obj.put("outputDTO", outputDTO);
        } catch (Exception e) {
            // Any exception raised inside the try, including a failed SDK call or cast, ends up
            // here as an error output instead of propagating.
            soErrorService.addSoErrorData(dto.getOrderCode(), null, "拣货状态同步异常,异常信息为：" + e);
            e.printStackTrace();
            logger.error(so.getOrderCode() + "拣货状态同步异常,异常信息为：", e);
            outputDTO = SOAs.error("拣货状态同步异常");
            obj.put("outputDTO", outputDTO);
            return;
        } finally {
            // This runs on the success, failure and exception paths alike, and it logs the
            // outgoing request rather than obj.
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(request), topicScene, "end");
        }

    }

    /**
     * 业务方法入口
     *
     * @param obj   json参数
     * @param scene 调用方入口
     */
    @Override
    public void businessMqDo(JSONObject obj, String scene) {
        try {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), scene, "start");
            InputDTO<OrderPickingCompletedRequest> inputDTO = (InputDTO<OrderPickingCompletedRequest>) obj.get("inputDTO");
            // The message carries a single-element argument list holding only the input DTO; the
            // scene string passed in is forwarded as the caller entry.
            List<Object> args = new ArrayList<>();
            args.add(inputDTO);
            omsSoRocketMQAspectService.omqOmsSendMsg(OmqTopicSceneEnum.OMQ_OMS_ORDER_PICKINGSTATUS_SYNC, args, scene);
            // Success here means only that the message was handed off; the SDK call is not made on
            // this path.
            obj.put("outputDTO", SOAs.sucess(true));
        } finally {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), scene, "end");
        }

    }

    /**
     * @return 场景
     */
    @Override
    public String omqTopicScene() {
        return OmqTopicSceneEnum.OMQ_OMS_ORDER_PICKINGSTATUS_SYNC.getScene();
    }

}
