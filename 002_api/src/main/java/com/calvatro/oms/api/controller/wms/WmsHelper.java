/*
 * Verifies WMS request signatures. It recomputes the sign from the parameters and the secret, then
 * compares the result with the request's sign parameter.
 */
package com.calvatro.oms.api.controller.wms;

import com.calvatro.oms.api.utils.wms.WmsSignHelper;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class WmsHelper {

    private static final Logger logger = LoggerFactory.getLogger(WmsHelper.class);

    /**
     * 签名校验
     *
     * @param params 请求参数
     */
    public static void checkSign(Map<String, Object> params, String appSecret) throws Exception {
        // Fails fast with IllegalArgumentException when the secret is null, empty or only
        // whitespace.
        Assert.hasText(appSecret, "secret 不能为空");

        String sign = WmsSignHelper.generateSign(params, appSecret);

        // A missing sign parameter never equals the computed string, so it is rejected just like a
        // wrong one.
        if (!sign.equals(params.get("sign"))) {
            logger.error("签名验证失败, {} : {}", params.get("sign"), sign);
            throw new IllegalArgumentException("签名验证失败");
        }
    }


}
