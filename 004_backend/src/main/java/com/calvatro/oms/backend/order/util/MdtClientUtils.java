package com.calvatro.oms.backend.order.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 门店通接口（订单侧）：修改订单收货地址。授权 token 取自门店通授权接口（api.mdt.*）。
 */
@Component
public class MdtClientUtils {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Value("${api.mdt.baseURL}")
    private String baseURL;

    @Value("${api.mdt.modifyOrderShipAddrUrl:/order/modifyShipAddr}")
    private String modifyOrderShipAddrUrl;

    @Resource
    private com.calvatro.oms.api.business.meituan.util.MdtClientUtils mdtAuthClient;

    /**
     * 修改门店通订单收货地址
     *
     * @return 门店通返回（含 success）；调用失败时为 null
     */
    public JSONObject modifyOrderShipAddr(String orderCode, String shipAddr) throws Exception {
        String url = baseURL + modifyOrderShipAddrUrl;
        String token = mdtAuthClient.getToken();
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("shipAddr", shipAddr);
        String json = JSON.toJSONString(body);
        logger.info("门店通修改收货地址 url:{} orderCode:{}", url, orderCode);
        Request request = new Request.Builder().url(url).addHeader("Authorization", token == null ? "" : token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.body() == null) {
                return null;
            }
            return JSON.parseObject(response.body().string());
        }
    }
}
