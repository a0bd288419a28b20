/*
 * Looks up one store authorization configuration from the ODTS service. Both public lookups build
 * a small query map and hand it to queryFirst. queryFirst posts the map as JSON to odtsUrl plus
 * authConfigUrl, requires code "0" in the reply and converts only the first element of data. Every
 * failure returns null.
 */
package com.calvatro.oms.backend.order.soa.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import ody.soa.odts.response.AuthQueryAuthConfigListResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * ODTS（渠道订单中心）店铺授权配置查询：center.odts.url + center.odts.authConfigUrl，
 * 应答 {code:"0", data:[授权配置]}；查不到或调用失败时为 null
 */
@Service
public class OdtsService {

    private static final Logger LOGGER = LogUtils.getLogger(OdtsService.class);

    @Value("${center.odts.url:}")
    private String odtsUrl;

    @Value("${center.odts.authConfigUrl:/odts/auth/queryAuthConfigList}")
    private String authConfigUrl;

    @Value("${center.odts.timeout:10000}")
    private int timeout;

    /**
     * 按渠道与门店取店铺授权
     */
    public AuthQueryAuthConfigListResponse queryStoreAuthByStoreId(String channelCode, String storeId) {
        // The HashMap keys become JSON fields. A null channelCode or storeId is still put in the
        // map, but by default fastjson leaves null values out of the body.
        Map<String, Object> query = new HashMap<>();
        query.put("channelCode", channelCode);
        query.put("storeId", storeId);
        return queryFirst(query);
    }

    /**
     * 按渠道与 appKey 取店铺授权（渠道为空时不限渠道）
     */
    public AuthQueryAuthConfigListResponse queryStoreAuthByAppKey(String channelCode, String appKey) {
        Map<String, Object> query = new HashMap<>();
        // Blank covers null, empty and whitespace-only strings, so a channel code of " " is also
        // dropped.
        if (StringUtils.isNotBlank(channelCode)) {
            query.put("channelCode", channelCode);
        }
        query.put("appKey", appKey);
        return queryFirst(query);
    }

    private AuthQueryAuthConfigListResponse queryFirst(Map<String, Object> query) {
        if (StringUtils.isBlank(odtsUrl)) {
            LOGGER.warn("center.odts.url 未配置，店铺授权未查询");
            return null;
        }
        String body = JSON.toJSONString(query);
        try (HttpResponse response = HttpRequest.post(odtsUrl + authConfigUrl).body(body).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("ODTS 店铺授权查询 {} 返回:{} {}", body, response.getStatus(), text);
            if (!response.isOk() || StringUtils.isBlank(text)) {
                return null;
            }
            JSONObject result = JSON.parseObject(text);
            // The code is compared as a string. A numeric 0 in the reply reads as "0" through
            // getString and passes, while a missing code fails.
            if (!"0".equals(result.getString("code"))) {
                return null;
            }
            JSONArray data = result.getJSONArray("data");
            if (data == null || data.isEmpty()) {
                return null;
            }
            // Only the first configuration is converted; any further entries in data are ignored.
            return data.getObject(0, AuthQueryAuthConfigListResponse.class);
        } catch (Exception e) {
            LOGGER.error("ODTS 店铺授权查询失败:" + body, e);
            return null;
        }
    }
}
