/*
 * Wraps the HTTP API configured under api.mdt, using OkHttp for requests and fastjson for JSON.
 * getToken sends the login name and password in a GET query string and reads the authorization
 * value from the JSON reply. updateDeliveryStatus calls getToken every time, then POSTs the order
 * map as JSON with that value in the Authorization header. convertMdtDeliveryStatus maps incoming
 * delivery status codes to internal codes and has no HTTP involvement.
 */
package com.calvatro.oms.api.business.meituan.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.api.business.meituan.model.dto.AuthorizationResponse;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MdtClientUtils {

    protected final Logger logger = LogUtils.getLogger(getClass());
    /**
     * The URLs are built by plain string concatenation of baseURL and a path value, with no
     * separator added, so each path property must carry its own leading slash if one is needed.
     */
    @Value("${api.mdt.loginName}")
    private String loginName;
    @Value("${api.mdt.password}")
    private String password;
    @Value("${api.mdt.baseURL}")
    private String baseURL;
    @Value("${api.mdt.tokenURL}")
    private String tokenURL;
    @Value("${api.mdt.mt.updateDeliveryStatusUrl}")
    private String updateDeliveryStatusURl;

    /**
     * 获取token
     */
    public String getToken() throws Exception {
        // The query string carries the credentials URL-encoded, so characters such as '&', '='
        // or '#' in a login name or password do not change the request.
        StringBuilder builder = new StringBuilder();
        builder.append(baseURL);
        builder.append(tokenURL);
        builder.append("?loginName=");
        builder.append(URLEncoder.encode(loginName, "UTF-8"));
        builder.append("&password=");
        builder.append(URLEncoder.encode(password, "UTF-8"));
        String url = builder.toString();
        // 日志中不输出登录凭据
        String logUrl = baseURL + tokenURL;
        logger.info("开始调用门店通授权接口获取token,请求url地址：{}", logUrl);
        //创建工具类
        OkHttpClient client = new OkHttpClient();
        //创建请求 带上请求的地址
        Request request = new Request.Builder().url(url).get().build();
        //获取请求结果
        Response response = client.newCall(request).execute();
        logger.info("结束调用门店通授权接口获取token,请求url地址：{},返回结果:{}", logUrl, JSON.toJSONString(response));
        if (null == response) {
            logger.info("null == response");
            return null;
        }
        String responseStr = response.body().string();
        // If the body parses to null, or data or authorization is missing, the result is an empty
        // string rather than null; the HTTP status code is not inspected first.
        String authorization = Optional.ofNullable(JSON.parseObject(responseStr, AuthorizationResponse.class))
                .map(e -> e.getData()).map(e -> e.getAuthorization()).orElse("");

        // A non-empty token is masked as "******"; an empty one is logged as is so a failed lookup
        // is visible.
        logger.info("门店通授权接口返回的authorization:{}", authorization.isEmpty() ? authorization : "******");
        return authorization;
    }

    /**
     * 更改配送状态
     */
    public JSONObject updateDeliveryStatus(Map<String, Object> orderMap)
            throws Exception {
        String url = baseURL + updateDeliveryStatusURl;
        logger.info("url:{}", url);
        //获取token
        String token = getToken();
        logger.info("token:{}", (token == null || token.isEmpty()) ? token : "******");
        String json = JSON.toJSONString(orderMap);
        RequestBody requestBody =
                FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request =
                new Request.Builder().url(url).addHeader("Authorization", token).post(requestBody).build();
        Response response = new OkHttpClient().newCall(request).execute();
        // The whole reply body is parsed into a JSONObject and returned; the caller must read any
        // success flag from it.
        JSONObject jsonObject = JSON.parseObject(response.body().string());
        return jsonObject;
    }

    /**
     * 美团配送状态转换
     */
    public Integer convertMdtDeliveryStatus(Integer status) {
        // Example: 20 gives 2, 30 gives 4, 50 gives 5, 99 gives 6, and 0 stays 0; null or any
        // other code reaches the throw, and Objects.equals lets null fall through without a
        // NullPointerException.
        if (Objects.equals(status, 0)) {
            return 0;
        } else if (Objects.equals(status, 20)) {
            return 2;
        } else if (Objects.equals(status, 30)) {
            return 4;
        } else if (Objects.equals(status, 50)) {
            return 5;
        } else if (Objects.equals(status, 99)) {
            return 6;
        }
        throw new IllegalArgumentException("未知的美团回调物流状态：" + status);
    }
}
