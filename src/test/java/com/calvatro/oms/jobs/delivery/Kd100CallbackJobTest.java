/*
 * Posts tracking pushes as a form of param, packageCode and sign to /open/delivery/kuaidi, then
 * checks the JSON reply and the so_delivery and so_package rows. The happy path seeds a package
 * whose delivery_express_nbr equals the pushed nu, and expects a saved delivery whose track is
 * stored newest first. The failure test shows returnCode 600 for any sign not made with the
 * configured salt, and 500 for a correctly signed push whose package does not exist.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.OmsTestBase;

/**
 * 快递100物流推送回调 POST /open/delivery/kuaidi
 */
class Kd100CallbackJobTest extends OmsTestBase {

    /**
     * Injected from the app's own configuration, so the test signs with the same salt the endpoint
     * verifies with.
     */
    @Value("${api.kd100.salt}")
    String salt;

    /** 签名与程序的校验一致：MD5(param + salt) 大写，salt 为订阅时给快递100的 api.kd100.salt */
    static String sign(String param, String salt) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest((param + salt).getBytes(StandardCharsets.UTF_8));
        // Pads to 32 hex digits before upper-casing, so a digest with leading zero bytes still
        // gives 32 characters.
        return String.format("%032x", new BigInteger(1, d)).toUpperCase();
    }

    private Map<?, ?> post(String param, String packageCode, String sign) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("param", param);
        form.add("packageCode", packageCode);
        form.add("sign", sign);
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        String body = rest.postForObject("/open/delivery/kuaidi", new HttpEntity<>(form, h), String.class);
        // Parses the reply body into a map so returnCode and result can be compared as plain
        // values.
        return JSON.parseObject(body, Map.class);
    }

    @Test
    void callbackSavesTrackAndPackageStatus() throws Exception {
        String run = "T3-" + System.nanoTime();
        String orderCode = run + "-SO";
        String packageCode = run + "-PK";
        // The express number run-NU is what links the pushed nu to this package.
        jdbc.update("insert into so_package(order_code, package_code, package_status, delivery_express_nbr, company_id, is_deleted) values (?,?,?,?,?,0)",
                orderCode, packageCode, 3010, run + "-NU", 2915L);
        // The earlier track point comes first in the list, so the stored remark shows that the app
        // reverses them.
        String param = "{\"status\":\"polling\",\"lastResult\":{\"nu\":\"" + run + "-NU\",\"state\":\"0\",\"com\":\"yuantong\",\"data\":["
                + "{\"time\":\"2026-12-01 10:00:00\",\"context\":\"已揽收\",\"status\":\"揽收\"},"
                + "{\"time\":\"2026-12-02 08:00:00\",\"context\":\"运输中\",\"status\":\"在途\"}]}}";

        Map<?, ?> r = post(param, packageCode, sign(param, salt));

        assertThat(r.get("returnCode")).isEqualTo("200");
        assertThat(r.get("result")).isEqualTo(true);
        Map<String, Object> d = jdbc.queryForMap("select delivery_express_nbr, delivery_company_id, delivery_type, remark from so_delivery where package_code = ?", packageCode);
        assertThat(d.get("delivery_express_nbr")).isEqualTo(run + "-NU");
        assertThat(d.get("delivery_company_id")).isEqualTo("yuantong");
        // After this push, both the delivery type and the package status end at 3030.
        assertThat(((Number) d.get("delivery_type")).intValue()).isEqualTo(3030);
        // 轨迹按时间倒序
        assertThat((String) d.get("remark")).startsWith("[{\"wayBillTime\":\"2026-12-02 08:00:00\"");
        assertThat(jdbc.queryForObject("select package_status from so_package where package_code = ?", Integer.class, packageCode)).isEqualTo(3030);
    }

    @Test
    void wrongSignOrUnknownPackageIsRefused() throws Exception {
        String packageCode = "T3-" + System.nanoTime() + "-PK";
        // No package is seeded for this code, so even a correctly signed push must be refused.
        String param = "{\"lastResult\":{\"nu\":\"" + packageCode + "-NU\",\"state\":\"0\",\"data\":[]}}";

        // An arbitrary sign gives 600.
        Map<?, ?> badSign = post(param, packageCode, "0000");
        assertThat(badSign.get("returnCode")).isEqualTo("600");
        // a sign that any caller can compute from the request alone
        Map<?, ?> byPackageCode = post(param, packageCode, sign(param, packageCode));
        assertThat(byPackageCode.get("returnCode")).isEqualTo("600");

        // With the configured salt the sign passes, so the missing package surfaces as 500 and no
        // so_delivery row is created.
        Map<?, ?> unknown = post(param, packageCode, sign(param, salt));
        assertThat(unknown.get("returnCode")).isEqualTo("500");
        assertThat(jdbc.queryForObject("select count(*) from so_delivery where package_code = ?", Integer.class, packageCode)).isZero();
    }
}
