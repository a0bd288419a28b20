/*
 * Posts signed delivery-status callbacks to /open/eleBird/eleBirdCallBack and checks their effect
 * on so_package rows. The store's app key and access token go into system properties before each
 * test and are removed after it; the app checks the signature against that token. data() builds
 * the URL-encoded payload naming order#package, request() wraps it in a signed JSON envelope, and
 * post() sends it as JSON.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.calvatro.oms.OmsTestBase;

/**
 * 蜂鸟配送状态回调 POST /open/eleBird/eleBirdCallBack
 * <p>店铺授权（access_token）来自渠道授权中心 ODTS：由 ODTS 的替代件按设置里的店铺授权应答。</p>
 */
class EleBirdCallbackJobTest extends OmsTestBase {

    /**
     * Must equal the values storeAuth sets, because request() signs with them and the app verifies
     * against the properties.
     */
    private static final String APP_ID = "T3-ELE-APP";
    private static final String TOKEN = "T3-token";

    /** 本测试的店铺授权，经设置交给 ODTS 的替代件 */
    @BeforeEach
    void storeAuth() {
        // Set per test and cleared after it, so this store authorisation doesn't linger for other
        // tests in the same JVM.
        System.setProperty("odts.standin.auth.t3ele.appKey", APP_ID);
        System.setProperty("odts.standin.auth.t3ele.accessToken", TOKEN);
    }

    @AfterEach
    void noStoreAuth() {
        System.clearProperty("odts.standin.auth.t3ele.appKey");
        System.clearProperty("odts.standin.auth.t3ele.accessToken");
    }

    private static String md5(String s) throws Exception {
        // Pads the digest to 32 lower-case hex digits, so a digest starting with zero bytes still
        // yields 32 characters.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    /** 与程序的校验一致：MD5("app_id=..&access_token=..&data=..&salt=..") 小写 */
    private String request(String appId, String data, String token) throws Exception {
        // The fixed salt 1234 is both sent in the body and included in the signed string.
        String salt = "1234";
        String sign = md5("app_id=" + appId + "&access_token=" + token + "&data=" + data + "&salt=" + salt);
        // data is placed in the body exactly as signed; because it is URL-encoded, its quotes
        // can't break this hand-built JSON.
        return "{\"app_id\":\"" + appId + "\",\"data\":\"" + data + "\",\"salt\":\"" + salt + "\",\"signature\":\"" + sign + "\"}";
    }

    private String post(String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject("/open/eleBird/eleBirdCallBack", new HttpEntity<>(body, h), String.class);
    }

    private String data(String orderCode, String packageCode, int status) throws Exception {
        // partner_order_code joins the order and package codes with #, which is how a single
        // package of the order is addressed.
        String json = "{\"partner_order_code\":\"" + orderCode + "#" + packageCode + "\",\"order_status\":" + status
                + ",\"carrier_driver_name\":\"张三\",\"carrier_driver_phone\":\"13800000000\"}";
        return URLEncoder.encode(json, "UTF-8");
    }

    @Test
    void riderPickedUpUpdatesPackage() throws Exception {
        String orderCode = "T3-" + System.nanoTime();
        // Two packages of one order, both at 3010, let the test show that only the named one
        // changes.
        jdbc.update("insert into so_package(order_code, package_code, package_status, company_id, is_deleted) values (?,?,3010,2915,0),(?,?,3010,2915,0)",
                orderCode, orderCode + "-P1", orderCode, orderCode + "-P2");

        // Status 80 for P1 moves it to 3020 and stores the rider's name and phone on that package.
        String r = post(request(APP_ID, data(orderCode, orderCode + "-P1", 80), TOKEN));

        assertThat(r).contains("\"data\":\"ok\"");
        Map<String, Object> p1 = jdbc.queryForMap("select package_status, deliver_name, deliver_mobile from so_package where package_code = ?", orderCode + "-P1");
        assertThat(((Number) p1.get("package_status")).intValue()).isEqualTo(3020);
        assertThat(p1.get("deliver_name")).isEqualTo("张三");
        assertThat(p1.get("deliver_mobile")).isEqualTo("13800000000");
        assertThat(jdbc.queryForObject("select package_status from so_package where package_code = ?", Integer.class, orderCode + "-P2")).isEqualTo(3010);
    }

    @Test
    void wrongSignatureChangesNothing() throws Exception {
        String orderCode = "T3-" + System.nanoTime();
        jdbc.update("insert into so_package(order_code, package_code, package_status, company_id, is_deleted) values (?,?,3010,2915,0)", orderCode, orderCode + "-P1");

        // Signed with a different token, the request is not acknowledged and the package stays at
        // 3010.
        String r = post(request(APP_ID, data(orderCode, orderCode + "-P1", 3), "other-token"));

        // A null reply body is treated as empty so the check still runs.
        assertThat(r == null ? "" : r).doesNotContain("\"data\":\"ok\"");
        assertThat(jdbc.queryForObject("select package_status from so_package where package_code = ?", Integer.class, orderCode + "-P1")).isEqualTo(3010);
    }
}
