// Stand-in for the maker's SOA SDK: signature of a POP (open platform) request (not served by any registry).
package ody.soa.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.util.DigestUtils;

/**
 * The sign of a request is the upper-case MD5 of: secret, then every non-empty parameter but
 * "sign" as name followed by value in name order, then secret again.
 */
public final class PopSignUtil {

    private PopSignUtil() {
    }

    public static String getSign(Object request, String secret) {
        JSONObject params = (JSONObject) JSON.toJSON(request);
        Map<String, Object> sorted = new TreeMap<>(params);
        StringBuilder text = new StringBuilder(secret == null ? "" : secret);
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            String value = entry.getValue() instanceof String ? (String) entry.getValue() : JSON.toJSONString(entry.getValue());
            if (value.isEmpty()) {
                continue;
            }
            text.append(entry.getKey()).append(value);
        }
        text.append(secret == null ? "" : secret);
        return DigestUtils.md5DigestAsHex(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
