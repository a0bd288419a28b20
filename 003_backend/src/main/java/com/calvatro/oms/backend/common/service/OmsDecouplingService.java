package com.calvatro.oms.backend.common.service;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;

/**
 * 业务解耦执行场景
 */

public interface OmsDecouplingService {

    /**
     * Omq MQ解耦执行--根据系统归属执行订单业务
     * @param request
     * @param omqTopicSceneEnum
     * @param callMethod
     */
    public void businessDo(JSONObject request, OmqTopicSceneEnum omqTopicSceneEnum, String callMethod);


}
