// Stand-in for Meituan's delivery (peisong) open-platform SDK: request signature (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The sign is the lower-case hex SHA-1 of the app secret followed by every parameter but "sign"
 * with a non-empty value, as name then value, in name order.
 */
public final class SignHelper {

    private SignHelper() {
    }

    public static String generateSign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder(secret == null ? "" : secret);
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(param.getKey()) || param.getValue() == null || param.getValue().isEmpty()) {
                continue;
            }
            text.append(param.getKey()).append(param.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-1 is not available", e);
        }
    }
}
