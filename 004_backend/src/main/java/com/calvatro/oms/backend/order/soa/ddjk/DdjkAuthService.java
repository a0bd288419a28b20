/*
 * Fetches an access code for an Alipay user id by posting {"aliUserId": id} through the shared
 * DDJK client to aliAccessCodeUrl and parsing the reply as the project-wide ObjectResult of a
 * string.
 */
package com.calvatro.oms.backend.order.soa.ddjk;

import com.alibaba.fastjson.TypeReference;
import com.calvatro.project.model.vo.ObjectResult;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * DDJK 授权服务
 */
@Service
public class DdjkAuthService {

    @Value("${api.ddjk.aliAccessCodeUrl:/auth/ali/accessCode}")
    private String aliAccessCodeUrl;

    @Resource
    private DdjkHttpClient ddjkHttpClient;

    /**
     * 按支付宝用户 id 取 access code；取不到时为 null
     */
    public ObjectResult<String> getAliAccessCodeByAliUserId(String aliUserId) {
        // Whenever the client returns null, this method returns null too, not an empty result.
        return ddjkHttpClient.post(aliAccessCodeUrl, Collections.singletonMap("aliUserId", aliUserId),
                new TypeReference<ObjectResult<String>>() {
                });
    }
}
