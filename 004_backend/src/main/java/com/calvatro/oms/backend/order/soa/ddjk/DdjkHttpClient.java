/*
 * Single HTTP helper shared by the DDJK callers. It posts a JSON body to baseURL plus a path and
 * parses the reply into the caller's TypeReference. It returns null on every failure, so each
 * caller chooses its own fallback.
 */
package com.calvatro.oms.backend.order.soa.ddjk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.common.utils.log.LogUtils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * DDJK（互联网医院/健康平台）HTTP 接口：地址 api.ddjk.baseURL
 */
@Component
public class DdjkHttpClient {

    private static final Logger LOGGER = LogUtils.getLogger(DdjkHttpClient.class);

    @Value("${api.ddjk.baseURL:}")
    private String baseURL;

    @Value("${api.ddjk.timeout:10000}")
    private int timeout;

    /**
     * POST JSON；未配置地址、调用失败或应答无法解析时为 null
     */
    public <T> T post(String path, Object body, TypeReference<T> type) {
        // Checked before serializing, so an unconfigured client sends nothing and logs only the
        // path.
        if (StringUtils.isBlank(baseURL)) {
            LOGGER.warn("api.ddjk.baseURL 未配置，DDJK {} 未调用", path);
            return null;
        }
        String json = JSON.toJSONString(body);
        try (HttpResponse response = HttpRequest.post(baseURL + path).body(json).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("DDJK {} 请求:{} 返回:{} {}", path, json, response.getStatus(), text);
            // A non-2xx status or a blank body yields null without parsing; the raw reply is
            // already in the info log above.
            if (!response.isOk() || StringUtils.isBlank(text)) {
                return null;
            }
            // A parse failure throws, and the catch turns it into null.
            return JSON.parseObject(text, type);
        } catch (Exception e) {
            LOGGER.error("DDJK " + path + " 调用失败", e);
            return null;
        }
    }
}
