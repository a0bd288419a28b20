/*
 * Posts an order map as JSON to one configured ERP endpoint through a single shared OkHttpClient
 * and hands back the parsed JSON reply.
 */
package com.calvatro.oms.api.business.meituan.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 连锁ERP 接口调用
 */
@Service
public class LsERPClientUtils {

    protected final Logger logger = LogUtils.getLogger(getClass());

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * baseURL and orderPushUrl are joined by plain concatenation, so the separating slash must
     * come from one of them.
     */
    @Value("${api.lserp.baseURL}")
    private String baseURL;
    @Value("${api.lserp.orderPushUrl}")
    private String orderPushUrl;

    /**
     * There is one client per bean instance, reused across calls so its connection pool is shared.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * 订单推送到连锁ERP发货，返回 ERP 的应答（Result 为 SUCCESS 表示成功，失败原因在 Message）
     */
    public JSONObject orderPush(Map<String, Object> orderMap) throws Exception {
        String url = baseURL + orderPushUrl;
        logger.info("连锁ERP订单推送 url:{}", url);
        RequestBody requestBody = RequestBody.create(JSON_TYPE, JSON.toJSONString(orderMap));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // try-with-resources closes the response on every path, including when reading or parsing
        // throws.
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? null : response.body().string();
            // The HTTP status is only logged; a non-2xx reply whose body parses as JSON is
            // returned the same way as a success.
            logger.info("连锁ERP订单推送 返回状态:{},返回结果:{}", response.code(), body);
            JSONObject result = body == null ? null : JSON.parseObject(body);
            // A missing body gives an empty JSONObject, so callers see no Result key rather than
            // null; body text that is not JSON makes parseObject throw to the caller.
            return result == null ? new JSONObject() : result;
        }
    }
}
