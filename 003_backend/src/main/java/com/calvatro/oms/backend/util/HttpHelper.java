/*
 * Posts forms with a fixed timeout and returns the response body as text, whatever the status
 * code.
 */
package com.calvatro.oms.backend.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 调用工具
 */
public class HttpHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpHelper.class);

    /** 连接、读取超时(毫秒) */
    private static final int TIMEOUT = 30000;

    private HttpHelper() {
    }

    /**
     * 以 application/x-www-form-urlencoded 提交表单，返回响应体
     *
     * @param url     地址
     * @param params  表单参数
     * @param headers 额外请求头，可为 null
     */
    public static String postForm(String url, Map<String, String> params, Map<String, String> headers) {
        HttpRequest request = HttpRequest.post(url).timeout(TIMEOUT);
        if (headers != null) {
            headers.forEach(request::header);
        }
        if (params != null) {
            // Copied into a new HashMap because form expects Map<String, Object>, and a
            // Map<String, String> is not assignable to it.
            request.form(new HashMap<>(params));
        }
        // try-with-resources closes the response. A status outside 2xx is only logged, so callers
        // receive the error body and must judge it themselves. Connection failures surface as
        // Hutool's runtime exception.
        try (HttpResponse response = request.execute()) {
            if (!response.isOk()) {
                LOGGER.warn("postForm {} 返回状态 {}", url, response.getStatus());
            }
            return response.body();
        }
    }
}
