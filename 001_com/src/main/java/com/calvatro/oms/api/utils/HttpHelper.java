/*
 * Sends a parameter map as a POST through HttpUtils, attaching it both as parameters and as a JSON
 * body. It then logs the call with its duration and returns the raw response.
 */
package com.calvatro.oms.api.utils;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.object.JsonUtils;

import golog.util.LogHelper;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HttpHelper {

    public String sendRequest(Map<String, Object> paraMap, String url) throws Exception {
        HttpUtils.RequestContext requestContext = new HttpUtils.RequestContext(url);
        requestContext.setParameters(paraMap);
        requestContext.setBody(JsonUtils.objectToJsonString(paraMap));
        long l1 = System.currentTimeMillis();
        String result = HttpUtils.sendPostRequest(requestContext);
        long l2 = System.currentTimeMillis();
        // Integer division gives whole seconds: 1999 ms logs as 1, and anything under 1000 ms logs
        // as 0.
        LogHelper.logInvoke(getClass().getName(), url, (l2 - l1)/1000, result, JSON.toJSONString(paraMap));
        return result;
    }
}
