/*
 * Sends a POST through Hutool and returns the response body as a string; a RequestContext carries
 * the fixed URL plus either form parameters or a JSON body. Parameters win: when the map is
 * non-empty the body is ignored, and when both are absent the request goes out with no payload.
 */
package com.calvatro.oms.api.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP 调用工具
 */
public class HttpUtils {

    /** 连接、读取超时(毫秒) */
    private static final int TIMEOUT = 30000;

    private HttpUtils() {
    }

    /**
     * POST 请求：有请求参数时以 application/x-www-form-urlencoded 表单提交参数，
     * 否则以 application/json 提交 body；返回响应体
     */
    public static String sendPostRequest(RequestContext context) throws Exception {
        HttpRequest request = HttpRequest.post(context.getUrl()).timeout(TIMEOUT);
        if (context.getParameters() != null && !context.getParameters().isEmpty()) {
            // The map is copied into a new HashMap, so the form gets its own map rather than the
            // caller's.
            request.form(new HashMap<>(context.getParameters()));
        } else if (context.getBody() != null) {
            request.body(context.getBody(), "application/json;charset=UTF-8");
        }
        // try-with-resources closes the response once the body is read, even when reading throws.
        try (HttpResponse response = request.execute()) {
            return response.body();
        }
    }

    /**
     * 一次请求的地址、参数和请求体
     */
    public static class RequestContext {

        private final String url;

        private Map<String, Object> parameters;

        private String body;

        public RequestContext(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, Object> getParameters() {
            return parameters;
        }

        public void setParameters(Map<String, Object> parameters) {
            this.parameters = parameters;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
