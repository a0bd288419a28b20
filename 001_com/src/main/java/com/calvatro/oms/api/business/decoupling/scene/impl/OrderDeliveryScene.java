/*
 * Handles the order-delivery decoupling scene, with both paths reading their inputs from, and
 * writing results back into, the same JSONObject the caller passes in. The synchronous path pulls
 * the POP delivery map, the package DTO, the system source, the order record and the business
 * type, calls the POP client when the type is 0, and stores the returned pair under "popResult".
 * The asynchronous path copies the order record into a view object and hands it, with the package
 * DTO, to the RocketMQ aspect service. It then stores a success pair under the same key.
 */
package com.calvatro.oms.api.business.decoupling.scene.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingDoScene;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.service.PopClientService;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class OrderDeliveryScene implements OmsDecouplingDoScene, ApplicationContextAware {

    private static final Logger logger = LogUtils.getLogger(OrderDeliveryScene.class);

    @Resource
    OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Override
    public void businessSyncDo(JSONObject obj, String topicScene) {
        try {
            logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), topicScene, "start");
            // The values stored under these keys must already have these exact types, or the casts
            // throw ClassCastException. The finally block still writes the end log in that case.
            Map<String, Object> popDeliveryMap = (Map) obj.get("popDeliveryMap");
            DeliveryPackageDTO inDTO = (DeliveryPackageDTO) obj.get("deliveryPackageDTO");
            String sysSource = obj.getString("sysSource");
            SoPO soPO = (SoPO) obj.get("soPo");
            Integer buType = obj.getInteger("buType");
            // only business type 0 pushes the delivery to the POP platform
            if (Objects.nonNull(buType) && buType == 0) {
                Pair<Boolean, String> result = popClientService.orderDeliveryResult(JSONObject.toJSONString(popDeliveryMap), inDTO.getOrderCode(), SoConstant.POP_ACTION_TYPE_ORDER_DELIVER, sysSource, soPO.getStoreId());
                // If buType is null or not 0, "popResult" is never written, so the caller sees
                // whatever the object already held under that key.
                obj.put("popResult", result);
            }
        } finally {
            // The object is serialised after "popResult" may have been added, so this end log
            // shows the POP result.
            logger.info("【业务场景】{}【同步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), topicScene, "end");
        }
    }

    @Override
    public void businessMqDo(JSONObject obj, String topicScene) {
        try {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), topicScene, "start");
            DeliveryPackageDTO inDTO = (DeliveryPackageDTO) obj.get("deliveryPackageDTO");
            SoPO soPO = (SoPO) obj.get("soPo");
            // A JSON round trip builds a new SoVO from the SoPO's properties; only properties with
            // matching names in SoVO carry over.
            SoVO soVO = JSONObject.parseObject(JSONObject.toJSONString(soPO), SoVO.class);
            omsSoRocketMQAspectService.omqOmsSendMsgDeliverySync(inDTO, soVO);
            // Success is reported as soon as the send call returns without throwing; this path
            // never waits for a POP answer.
            Pair<Boolean, String> result = Pair.of(true, "");
            obj.put("popResult", result);
        } finally {
            logger.info("【业务场景】{}【异步】【参数】{}【调用方入口】{}【{}】", this.getClass().getName(), JSONObject.toJSONString(obj), topicScene, "end");
        }
    }

    /**
     * @return 场景
     */
    @Override
    public String omqTopicScene() {
        return OmqTopicSceneEnum.OMQ_OMS_ORDER_DELIVERY_SYNC.getScene();
    }

    @Resource
    private PopClientService popClientService;

    private ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.context = applicationContext;
    }

}
