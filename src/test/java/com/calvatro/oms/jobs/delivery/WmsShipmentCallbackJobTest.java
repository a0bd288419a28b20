/*
 * Calls the WMS shipment callback with a signed query string and checks the package, package
 * items, item counts and order status it leaves behind. sign computes the MD5 signature the
 * endpoint checks. post always sends the same fixed timestamp, so both must use that value.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import com.calvatro.oms.OmsTestBase;

/**
 * WMS 出库结果回调 POST /open/wms/do/syncPackage
 */
class WmsShipmentCallbackJobTest extends OmsTestBase {

    /**
     * Read from configuration so the test signs with the secret the application uses.
     */
    @Value("${wms.appSecret}")
    String appSecret;

    /** 与程序的校验一致：MD5(secret + 按参数名排序的 key+value + secret) 大写 */
    private String sign(String timestamp) throws Exception {
        // timestamp is the only signed parameter, so the sorted key-and-value text is just
        // "timestamp" followed by its value, with the secret on both sides.
        String text = appSecret + "timestamp" + timestamp + appSecret;
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x restores the leading
        // zeros it drops, giving 32 hex digits before upper-casing.
        return String.format("%032x", new BigInteger(1, d)).toUpperCase();
    }

    private ResponseEntity<String> post(String body, String sign) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        // This timestamp must match the one passed to sign, or a correct signature would not
        // verify.
        return rest.postForEntity("/open/wms/do/syncPackage?timestamp=1765000000&sign=" + sign, new HttpEntity<>(body, h), String.class);
    }

    @Test
    void shipmentCreatesPackageAndDeliversOrder() throws Exception {
        String orderCode = "T3-" + System.nanoTime();
        jdbc.update("insert into so(order_code, order_status, company_id, is_deleted) values (?,?,?,0)", orderCode, 1050, 2915L);
        jdbc.update("insert into so_item(order_code, code, product_item_num, un_delivery_num, un_do_num, company_id, is_deleted) values (?,?,?,?,?,?,0)",
                orderCode, "SKU-A", new BigDecimal(2), new BigDecimal(2), new BigDecimal(2), 2915L);
        jdbc.update("insert into so_item(order_code, code, product_item_num, un_delivery_num, un_do_num, company_id, is_deleted) values (?,?,?,?,?,?,0)",
                orderCode, "SKU-B", new BigDecimal(1), new BigDecimal(1), new BigDecimal(1), 2915L);
        String body = "{\"refCode\":\"" + orderCode + "\",\"logisticsCode\":\"SF\",\"logisticsName\":\"顺丰\",\"expressCode\":\"" + orderCode + "-EX\","
                + "\"deliveryTime\":\"2026-12-18 10:00:00\",\"items\":[{\"itemCode\":\"SKU-A\",\"quantity\":2},{\"itemCode\":\"SKU-B\",\"quantity\":1}]}";

        ResponseEntity<String> r = post(body, sign("1765000000"));

        assertThat(r.getBody()).contains("\"code\":\"0\"");
        Map<String, Object> pkg = jdbc.queryForMap("select package_code, delivery_company_id, delivery_express_nbr from so_package where order_code = ?", orderCode);
        assertThat(pkg.get("delivery_company_id")).isEqualTo("SF");
        assertThat(pkg.get("delivery_express_nbr")).isEqualTo(orderCode + "-EX");
        // One package item per shipped line, two here.
        assertThat(jdbc.queryForObject("select count(*) from so_package_item where package_code = ?", Integer.class, pkg.get("package_code"))).isEqualTo(2);
        List<BigDecimal> unDelivery = jdbc.queryForList("select un_delivery_num from so_item where order_code = ?", BigDecimal.class, orderCode);
        // Shipping 2 of SKU-A and 1 of SKU-B covers every unit, so both counts reach zero.
        assertThat(unDelivery).allMatch(n -> n.signum() == 0);
        assertThat(jdbc.queryForObject("select order_status from so where order_code = ?", Integer.class, orderCode)).isEqualTo(1060);
    }

    @Test
    void badSignOrUnknownOrderWritesNothing() throws Exception {
        String orderCode = "T3-" + System.nanoTime();
        String body = "{\"refCode\":\"" + orderCode + "\",\"items\":[{\"itemCode\":\"SKU-A\",\"quantity\":1}]}";

        // 出错时程序回错误状态，不回 Result
        assertThat(post(body, "BAD").getStatusCode().is5xxServerError()).isTrue();
        assertThat(post(body, sign("1765000000")).getStatusCode().is5xxServerError()).isTrue();
        // Neither call may leave a package for the order.
        assertThat(jdbc.queryForObject("select count(*) from so_package where order_code = ?", Integer.class, orderCode)).isZero();
    }
}
