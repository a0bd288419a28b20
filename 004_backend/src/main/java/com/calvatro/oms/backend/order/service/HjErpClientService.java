/*
 * Calls the HJ ERP over HTTP and maps its standard reply envelope to the forms that callers
 * expect. post sends a JSON body and returns the raw text, or null. callHjerp parses that text
 * into a caller-given generic type. lockOrder and signOrder parse the reply into an ApiBasicResult
 * and turn it into a numeric code where 0 means success. A missing URL, a network error or a
 * non-2xx reply all reach callers as null.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.ApiBasicResult;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;

import java.util.HashMap;
import java.util.Map;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 护境ERP 接口（地址 api.hjerp.baseURL；可选访问令牌 api.hjerp.token 放在请求头 token）。
 * 接口统一返回 {success, code, message, data}。
 */
@Service
public class HjErpClientService {

    private static final Logger LOGGER = LogUtils.getLogger(HjErpClientService.class);

    @Value("${api.hjerp.baseURL:}")
    private String baseURL;

    @Value("${api.hjerp.token:}")
    private String token;

    @Value("${api.hjerp.lockOrderUrl:/hujing-erp-apis/erp/v1/order/lock}")
    private String lockOrderUrl;

    @Value("${api.hjerp.signOrderUrl:/hujing-erp-apis/erp/v1/order/sign}")
    private String signOrderUrl;

    @Value("${api.hjerp.timeout:10000}")
    private int timeout;

    /**
     * 调用护境ERP接口；未配置地址、网络异常或应答无法解析时返回 null
     */
    public <T> T callHjerp(String path, Object request, TypeReference<T> type) {
        // A null or blank text means post already failed or logged, so parsing is skipped.
        String text = post(path, JSON.toJSONString(request));
        if (StringUtils.isBlank(text)) {
            return null;
        }
        try {
            // The TypeReference keeps the generic type, for example ApiBasicResult<Object>, which
            // a plain class literal would lose.
            return JSON.parseObject(text, type);
        } catch (Exception e) {
            LOGGER.error("护境ERP " + path + " 应答无法解析: " + text, e);
            return null;
        }
    }

    /**
     * 锁单（售后/取消时拦截发货）：code 为 0 表示锁单成功；ERP 无应答时为 null
     */
    public OrderLockResponse lockOrder(String orderNumber) {
        Map<String, Object> request = new HashMap<>();
        request.put("orderNumber", orderNumber);
        ApiBasicResult<Object> result = callHjerp(lockOrderUrl, request, new TypeReference<ApiBasicResult<Object>>() {
        });
        if (result == null) {
            return null;
        }
        OrderLockResponse response = new OrderLockResponse();
        // A success flag maps to 0; otherwise parseCode ensures a failure never reads as 0. A code
        // such as "12345678901" that is all digits but too large for an int makes parseInt throw
        // from here.
        response.setCode(result.isSuccess() ? 0 : parseCode(result.getCode()));
        response.setMsg(result.getMessage());
        return response;
    }

    /**
     * 同步签收：返回 {code:0 成功, msg, data}；ERP 无应答时为 null
     */
    public JSONObject signOrder(Map<String, Object> orderMap) {
        ApiBasicResult<Object> result = callHjerp(signOrderUrl, orderMap, new TypeReference<ApiBasicResult<Object>>() {
        });
        if (result == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // The ERP's envelope is reshaped to code, msg and data, so callers can read it the same
        // way as other ERP sign replies.
        json.put("code", result.isSuccess() ? 0 : parseCode(result.getCode()));
        json.put("msg", result.getMessage());
        json.put("data", result.getData());
        return json;
    }

    /**
     * Returns the raw reply text only for a 2xx status. A blank base URL, a non-2xx status or any
     * exception returns null. The token header is sent only when one is configured.
     */
    private String post(String path, String body) {
        if (StringUtils.isBlank(baseURL)) {
            LOGGER.warn("api.hjerp.baseURL 未配置，护境ERP {} 未调用", path);
            return null;
        }
        HttpRequest request = HttpRequest.post(baseURL + path).body(body).timeout(timeout);
        if (StringUtils.isNotBlank(token)) {
            request.header("token", token);
        }
        try (HttpResponse response = request.execute()) {
            String text = response.body();
            LOGGER.info("护境ERP {} 请求:{} 返回:{} {}", path, body, response.getStatus(), text);
            // A 2xx reply with an empty body still passes here and is turned into null by
            // callHjerp's blank check.
            return response.isOk() ? text : null;
        } catch (Exception e) {
            LOGGER.error("护境ERP " + path + " 调用异常", e);
            return null;
        }
    }

    /**
     * 失败时的数字码：ERP 的 code 非数字或为 0 时记为 -1
     */
    private static int parseCode(String code) {
        // Examples: "1001" gives 1001, while "0", "-5", "E01" or null give -1, because a minus
        // sign or letters make isNumeric false.
        if (StringUtils.isNumeric(code)) {
            int value = Integer.parseInt(code);
            return value == 0 ? -1 : value;
        }
        return -1;
    }
}
