/*
 * Drives the storefront order endpoints over HTTP against rows that each test writes straight into
 * so, so_item and so_package through jdbc. Every test first calls newUser to pick a fresh userId,
 * and headers() sends that id on each request, so list totals and summary counts see only that
 * test's orders. insertOrder must run after newUser because it stores the current userId on the
 * order and on its items. Responses are parsed with fastjson, and direct database reads confirm
 * what the endpoints changed.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 前台订单列表/详情，我的订单（数量、确认收货、删除、状态），物流信息：
 * 前台路由经 OmsSessionFilter/OmsApiInterceptor，用户由请求头 userId 给出
 */
class FrontOrderJobsTest extends OmsTestBase {

    /**
     * Set by newUser and read by insertOrder and headers, so each test must call newUser before
     * seeding or sending anything.
     */
    private long userId;

    /** 订单号是数字（详情按 Long 解析订单号）：9101 开头，每次运行不同 */
    private String newOrderCode() {
        // The remainder keeps at most ten digits after the prefix: nanoTime 123456789012345 gives
        // 6789012345 and the code 91016789012345, which fits a Long. It is not zero-padded, so a
        // smaller remainder gives a shorter code.
        return "9101" + (System.nanoTime() % 10_000_000_000L);
    }

    private void newUser() {
        // The offset is below one billion, so ids fall between 9101000000 and 10100999999, and a
        // new run is unlikely to reuse an id that already has orders.
        userId = 9_101_000_000L + ThreadLocalRandom.current().nextInt(1_000_000_000);
    }

    /**
     * Writes one order plus one item row per product name. Each item is priced and totalled at 10,
     * so both order amounts are 10 times the product count; for example, two products give 20.
     */
    private void insertOrder(String orderCode, int status, String... products) {
        jdbc.update("insert into so (company_id,is_deleted,order_code,parent_order_code,is_leaf,user_id,merchant_id,store_id,order_amount,product_amount,"
                + "order_status,order_payment_status,order_delete_status,sys_source,order_source,order_type,create_time,order_create_time,order_delivery_fee,comment_status)"
                + " values (2915,0,?,'0',1,?,1,1,?,?,?,1,0,'110001',2,0,now(),now(),0,0)",
                orderCode, userId, 10 * products.length, 10 * products.length, status);
        // The mp id restarts at 1 for every order and counts up in product order. The same value
        // fills mp_id, store_mp_id and product_id.
        long mpId = 1;
        for (String p : products) {
            jdbc.update("insert into so_item (company_id,is_deleted,order_code,user_id,merchant_id,store_id,product_cname,product_item_num,product_price_sale,"
                    + "product_item_amount,mp_id,store_mp_id,product_id,item_status,parent_order_code,create_time) values (2915,0,?,?,1,1,?,1,10,10,?,?,?,0,'0',now())",
                    orderCode, userId, p, mpId, mpId, mpId);
            mpId++;
        }
    }

    /**
     * Every call carries a JSON content type and the userId header from which the storefront
     * filters take the user.
     */
    private HttpHeaders headers() {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.set("userId", String.valueOf(userId));
        return h;
    }

    private JSONObject post(String uri, Object body) {
        // A null body is sent as no body rather than serialised, for endpoints that take only
        // query parameters.
        String s = rest.exchange(uri, HttpMethod.POST, new HttpEntity<>(body == null ? null : JSON.toJSONString(body), headers()), String.class).getBody();
        // Returns null on an empty response, which callers check before reading data.
        return s == null ? null : JSON.parseObject(s);
    }

    private JSONObject get(String uri) {
        String s = rest.exchange(uri, HttpMethod.GET, new HttpEntity<>(headers()), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    @Test
    void listAndDetailShowTheUsersOrders() {
        newUser();
        String paid = newOrderCode();
        insertOrder(paid, 1020, "Aspirin", "Ibuprofen");
        String shipped = newOrderCode();
        insertOrder(shipped, 1060, "Vitamin C");

        // An empty filter map asks for all of the user's orders. The user is fresh, so only the
        // two orders above exist and total must be exactly 2.
        JSONObject list = post("/order/query/list", Map.of());
        assertThat(list.getString("code")).isEqualTo("0");
        assertThat(list.getLong("total")).isEqualTo(2L);
        JSONArray data = list.getJSONArray("data");
        assertThat(data).extracting(o -> ((JSONObject) o).getString("orderCode")).containsExactlyInAnyOrder(paid, shipped);
        // Finds the paid order's entry by its code, because the list order is not asserted.
        JSONObject paidDto = data.stream().map(o -> (JSONObject) o).filter(o -> paid.equals(o.getString("orderCode"))).findFirst().get();
        assertThat(paidDto.getJSONArray("items")).extracting(i -> ((JSONObject) i).getString("productCname"))
                .containsExactlyInAnyOrder("Aspirin", "Ibuprofen");

        JSONObject detail = get("/order/so/getOrderDetailByCode?orderCode=" + shipped).getJSONObject("data");
        assertThat(detail.getString("orderCode")).isEqualTo(shipped);
        // The shipped order must offer receipt confirmation and must refuse cancellation.
        assertThat(detail.getJSONObject("operations").getBoolean("canConfirmReceive")).isTrue();
        assertThat(detail.getJSONObject("operations").getBoolean("canCancel")).isFalse();

        // 他人的订单、不存在的订单：查不到
        JSONObject other = post("/order/query/get", Map.of("orderCode", "9101999999999"));
        // Passes both on an empty body and on a body whose data is null.
        assertThat(other == null ? null : other.get("data")).isNull();
    }

    @Test
    void mySummaryConfirmReceiptDeleteAndStatus() {
        newUser();
        String paid = newOrderCode();
        insertOrder(paid, 1020, "Aspirin");
        String shipped = newOrderCode();
        insertOrder(shipped, 1060, "Vitamin C", "Zinc");

        // Both seeded orders count as not yet received, and neither counts as unpaid.
        JSONObject summary = post("/order/so/my/summary", Map.of()).getJSONObject("data");
        assertThat(summary.getLong("all")).isEqualTo(2L);
        assertThat(summary.getLong("unReceive")).isEqualTo(2L);
        assertThat(summary.getLong("unPay")).isEqualTo(0L);

        // 未发货的订单不能确认收货
        JSONObject refused = post("/order/so/confirmReceived?orderCode=" + paid, null);
        assertThat(refused.getString("code")).isEqualTo("-1");
        // The refused call must also leave the stored status untouched.
        assertThat(jdbc.queryForObject("select order_status from so where order_code = ?", Integer.class, paid)).isEqualTo(1020);

        assertThat(post("/order/so/confirmReceived?orderCode=" + shipped, null).getString("code")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("select order_status, order_receive_date from so where order_code = ?", shipped);
        assertThat(row.get("order_status")).isEqualTo(1070);
        assertThat(row.get("order_receive_date")).isNotNull();
        // The status endpoint must report the same value the row now holds.
        assertThat(post("/order/so/getOrderStatus?orderCode=" + shipped, null).getInteger("data")).isEqualTo(1070);

        // 已签收可删除；未签收的不删
        assertThat(post("/order/so/delete?orderCode=" + shipped, null).getString("code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("select order_delete_status from so where order_code = ?", Integer.class, shipped)).isEqualTo(2);
        // The response is ignored; only the unchanged delete status of the unreceived order
        // matters.
        post("/order/so/delete?orderCode=" + paid, null);
        assertThat(jdbc.queryForObject("select order_delete_status from so where order_code = ?", Integer.class, paid)).isEqualTo(0);
    }

    @Test
    void logisticsOfTheOrdersPackages() {
        newUser();
        String orderCode = newOrderCode();
        insertOrder(orderCode, 1060, "Vitamin C");
        // Package codes are built from the order code, so they differ on every run.
        String pk1 = "T1-PK-" + orderCode + "-1";
        String pk2 = "T1-PK-" + orderCode + "-2";
        jdbc.update("insert into so_package (company_id,is_deleted,package_code,order_code,user_id,delivery_company_name,delivery_express_nbr,package_status,parent_order_code,delivery_time,create_time)"
                + " values (2915,0,?,?,?,'SF','SF-1',1,'0',now(),now()),(2915,0,?,?,?,'ZT','ZT-2',1,'0',now(),now())",
                pk1, orderCode, userId, pk2, orderCode, userId);

        JSONObject one = post("/order/so/newOrderMessage?orderCode=" + orderCode + "&packageCode=" + pk1, null).getJSONObject("data");
        assertThat(one.getJSONObject("packageInfo").getString("trackingNumber")).isEqualTo("SF-1");
        // The package view reports the order status as a string, not a number.
        assertThat(one.getJSONObject("packageInfo").getString("orderStatus")).isEqualTo("1060");
        assertThat(one.getJSONArray("orderMessageList")).isNotEmpty();

        // Without a package code, every package of the order is returned.
        JSONArray all = post("/order/so/logisticsInfos?orderCode=" + orderCode, null).getJSONObject("data").getJSONArray("packageInfo");
        assertThat(all).extracting(p -> ((JSONObject) p).getString("trackingNumber")).containsExactlyInAnyOrder("SF-1", "ZT-2");

        // 不存在的包裹：没有物流信息
        JSONObject none = post("/order/so/newOrderMessage?orderCode=" + orderCode + "&packageCode=T1-NOPE", null);
        assertThat(none == null ? null : none.get("data")).isNull();
    }
}
