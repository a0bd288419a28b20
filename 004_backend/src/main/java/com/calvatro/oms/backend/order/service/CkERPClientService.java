/*
 * Posts JSON requests to the CK ERP and returns the parsed reply. Each public method passes its
 * argument to the shared post helper. That helper serializes the argument with fastjson and sends
 * it to the configured base URL plus the method's own configured path. Every failure becomes a
 * null return, so callers must null-check the result before reading code or status.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

import java.util.Map;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * CK ERP 接口（地址 api.ckerp.baseURL；可选访问令牌 api.ckerp.token 放在请求头 token）。
 * 返回 ERP 的原始应答；未配置地址、网络异常或应答无法解析时为 null。
 */
@Service
public class CkERPClientService {

    private static final Logger LOGGER = LogUtils.getLogger(CkERPClientService.class);

    @Value("${api.ckerp.baseURL:}")
    private String baseURL;

    @Value("${api.ckerp.token:}")
    private String token;

    @Value("${api.ckerp.signOrderUrl:/erp/order/sign}")
    private String signOrderUrl;

    @Value("${api.ckerp.updateOrderAddressUrl:/erp/order/updateAddress}")
    private String updateOrderAddressUrl;

    @Value("${api.ckerp.xxdOrderPushUrl:/erp/order/offline/push}")
    private String xxdOrderPushUrl;

    @Value("${api.ckerp.timeout:10000}")
    private int timeout;

    /**
     * 同步签收（orderNumber、signTime）：应答 code 为 0 表示成功
     */
    public JSONObject signOrder(Map<String, Object> orderMap) {
        return post(signOrderUrl, orderMap);
    }

    /**
     * 修改发货地址：应答 status 为 "0" 且有 data 表示成功
     */
    public JSONObject updateOrderAddress(Map<String, Object> addressMap) {
        return post(updateOrderAddressUrl, addressMap);
    }

    /**
     * 线下订单（单头与明细）推送：应答 code 为 0 表示成功
     */
    public JSONObject pushXxdOrder(Object order) {
        return post(xxdOrderPushUrl, order);
    }

    private JSONObject post(String path, Object request) {
        // A blank base URL skips the HTTP call entirely instead of posting to a bare path, and the
        // caller only sees null.
        if (StringUtils.isBlank(baseURL)) {
            LOGGER.warn("api.ckerp.baseURL 未配置，ERP {} 未调用", path);
            return null;
        }
        String body = JSON.toJSONString(request);
        HttpRequest httpRequest = HttpRequest.post(baseURL + path).body(body).timeout(timeout);
        // The token header is added only when a token is configured; with a blank token the
        // request goes out without it.
        if (StringUtils.isNotBlank(token)) {
            httpRequest.header("token", token);
        }
        // Try-with-resources closes the hutool response on every path; the timeout is in
        // milliseconds, 10000 unless configured.
        try (HttpResponse response = httpRequest.execute()) {
            String text = response.body();
            LOGGER.info("ERP {} 请求:{} 返回:{} {}", path, body, response.getStatus(), text);
            // A non-2xx status or an empty body yields null. A body that is not a JSON object
            // makes parseObject throw, and the catch below turns that into null as well.
            if (!response.isOk() || StringUtils.isBlank(text)) {
                return null;
            }
            return JSON.parseObject(text);
        } catch (Exception e) {
            LOGGER.error("ERP " + path + " 调用异常", e);
            return null;
        }
    }
}
