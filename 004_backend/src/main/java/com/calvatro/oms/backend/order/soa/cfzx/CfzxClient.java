/*
 * Sends JSON POST requests to the prescription center at the configured base URL with Hutool and
 * folds every outcome into a Result, so callers test isSuccess instead of catching exceptions.
 */
package com.calvatro.oms.backend.order.soa.cfzx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.soa.cfzx.dto.Result;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 处方中心 HTTP 接口（地址：api.cfzx.baseURL）
 */
@Component
public class CfzxClient {

    private static final Logger LOGGER = LogUtils.getLogger(CfzxClient.class);

    /**
     * Defaults to empty, which makes post fail at once with code -1.
     */
    @Value("${api.cfzx.baseURL:}")
    private String baseURL;

    /**
     * Hutool timeout in milliseconds, 10000 unless configured.
     */
    @Value("${api.cfzx.timeout:10000}")
    private int timeout;

    /**
     * POST JSON 到处方中心 path，返回结果；未配置地址或调用失败时返回 code 非 0 的结果
     */
    public Result<JSONObject> post(String path, Object body) {
        Result<JSONObject> result = new Result<>();
        if (StringUtils.isBlank(baseURL)) {
            result.setCode(-1);
            result.setMessage("api.cfzx.baseURL 未配置");
            return result;
        }
        String json = JSON.toJSONString(body);
        // The URL is plain string concatenation, so path must bring its own leading slash when
        // baseURL lacks a trailing one.
        try (HttpResponse response = HttpRequest.post(baseURL + path).body(json).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("处方中心 {} 请求:{} 返回:{}", path, json, text);
            if (!response.isOk() || StringUtils.isBlank(text)) {
                // A non-2xx status or blank body puts the HTTP status in code, so even a 200 with
                // an empty body reads as failure.
                result.setCode(response.getStatus());
                result.setMessage("处方中心调用失败 http " + response.getStatus());
                return result;
            }
            JSONObject obj = JSON.parseObject(text);
            result.setCode(obj.getInteger("code"));
            result.setMessage(obj.getString("message"));
            result.setData(obj.getJSONObject("data"));
            return result;
        } catch (Exception e) {
            LOGGER.error("处方中心 " + path + " 调用异常", e);
            // Network, timeout and JSON parse errors all end here with code -1.
            result.setCode(-1);
            result.setMessage(e.getMessage());
            return result;
        }
    }

    public static boolean isSuccess(Result<?> result) {
        // Only a code of exactly 0 counts; a null result or a missing code is failure.
        return result != null && Integer.valueOf(0).equals(result.getCode());
    }
}
