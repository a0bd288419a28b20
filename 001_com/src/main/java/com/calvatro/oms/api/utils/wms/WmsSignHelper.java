/*
 * Computes a request signature from a parameter map and a secret, in one static method backed by a
 * value-to-text helper. A TreeMap orders the kept names by natural String order, so the result
 * does not depend on the iteration order of the caller's map.
 */
package com.calvatro.oms.api.utils.wms;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * WMS 接口签名：参数（不含 sign、空值）按名称排序后拼接 名称+值，前后加 appSecret，MD5 取大写十六进制
 */
public class WmsSignHelper {

    private WmsSignHelper() {
    }

    public static String generateSign(Map<String, Object> params, String appSecret) throws NoSuchAlgorithmException {
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null names and null values are dropped here, and values that turn into empty
                // text are dropped after conversion, so a parameter sent with an empty value signs
                // the same as one left out.
                if (entry.getKey() == null || "sign".equals(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                String value = valueOf(entry.getValue());
                if (value.isEmpty()) {
                    continue;
                }
                sorted.put(entry.getKey(), value);
            }
        }
        // Example: secret S with params b=2 and a=1 hashes the text Sa1b2S.
        StringBuilder text = new StringBuilder(appSecret);
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        text.append(appSecret);
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(text.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 请求参数的值可能是 String[]（取第一个）
     */
    private static String valueOf(Object value) {
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            // An empty array or a null first element becomes empty text, which generateSign then
            // skips; later array elements never reach the sign.
            return values.length == 0 || values[0] == null ? "" : values[0];
        }
        return String.valueOf(value);
    }
}
