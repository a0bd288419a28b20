/*
 * Builds the delivery platform's business signature by joining the parameters in map iteration
 * order and hashing the result with MD5Utils.
 */
package com.calvatro.oms.api.model.kd.ele;

import com.calvatro.oms.api.model.kd.ele.util.MD5Utils;

import java.util.Map;

/**
 * 蜂鸟配送开放平台签名
 */
public class OpenSignHelper {

    /**
     * The private constructor prevents instantiation, leaving only the static method to call.
     */
    private OpenSignHelper() {
    }

    /**
     * 业务签名：按参数的放入顺序拼成 key1=value1&key2=value2...，取其MD5（32位小写）。
     * 调用方用LinkedHashMap保证顺序，空值按空串拼接。
     */
    public static String generateBusinessSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // The separator goes before every entry except the first. For example, a=1 followed by
            // b=null becomes a=1&b=.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are appended through their string form. Neither keys nor values are encoded
            // or escaped.
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return MD5Utils.getMD5Code(sb.toString());
    }
}
