package com.calvatro.oms.backend.common.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 业务解耦执行场景
 */
public interface OmsDecouplingDoScene {

    /**
     * Omq MQ可回滚解耦--业务处理异步MQ进去
     * @param request
     * @param callMethod
     */
    public void businessSyncDo(JSONObject request, String callMethod);

    /**
     * Omq MQ不可回滚解耦--业务处理
     * @param request
     * @param callMethod
     */
    public void businessMqDo(JSONObject request, String callMethod);

    /**
     * Omq MQ解耦场景
     * @return
     */
    public String omqTopicScene();


}
