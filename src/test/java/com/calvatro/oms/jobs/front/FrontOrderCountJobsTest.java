/*
 * Tests order listing and counting endpoints against the main database and, through a second
 * JdbcTemplate, the history read source. Orders are seeded with fixed amounts (order 30, two item
 * lines of 2 and 1 pieces) for fresh user ids, and the counting tests place their orders on a
 * random far-off day so only their own rows fall inside the time window. Replies are checked for
 * totals, per-user and per-product groupings, status and user filters, refusal of a null status,
 * and whether history orders are counted.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 疾病中心订单列表 /order/query/listFotDiseaseCenter、订单统计 /order/query/count 的分组方式，
 * 含历史库的订单状态统计（OrderQueryService.countByOrderStatus，历史订单读 oms_his）
 */
class FrontOrderCountJobsTest extends OmsTestBase {

    /**
     * Built from the hisReadDataSource bean by the setter below; inserts through it land in the
     * history store that the status count reads.
     */
    private JdbcTemplate his;

    @Autowired
    void setHisDataSource(@Qualifier("hisReadDataSource") DataSource hisReadDataSource) {
        this.his = new JdbcTemplate(hisReadDataSource);
    }

    /**
     * A random id in a high range keeps each test's user apart from other data.
     */
    private static long newUserId() {
        return 9_105_000_000L + ThreadLocalRandom.current().nextInt(1_000_000_000);
    }

    private static String newOrderCode() {
        return "9105" + (System.nanoTime() % 10_000_000_000L);
    }

    /** 订单及两个商品行（商品 801 两件共 10 元，802 一件 20 元） */
    private void insertOrder(JdbcTemplate db, String orderCode, long userId, int status, String createTime) {
        // Each order has order_amount 30 and order_delivery_fee 5; the createTime argument places
        // it inside a chosen window.
        db.update("insert into so (company_id,is_deleted,order_code,parent_order_code,is_leaf,user_id,merchant_id,store_id,order_amount,product_amount,"
                + "order_status,order_payment_status,order_delete_status,sys_source,order_source,order_type,create_time,order_create_time,order_delivery_fee,comment_status)"
                + " values (2915,0,?,'0',1,?,1,1,30,30,?,1,0,'110001',2,0,?,now(),5,0)", orderCode, userId, status, createTime);
        db.update("insert into so_item (company_id,is_deleted,order_code,user_id,merchant_id,store_id,product_cname,product_item_num,product_price_sale,"
                + "product_item_amount,mp_id,store_mp_id,product_id,item_status,parent_order_code,create_time) values"
                + " (2915,0,?,?,1,1,'H5-A',2,5,10,801,801,801,0,'0',now()),(2915,0,?,?,1,1,'H5-B',1,20,20,802,802,802,0,'0',now())",
                orderCode, userId, orderCode, userId);
    }

    /** 用户 u1、u1+1 在别人不写的一天各有 1020、1060 订单一笔，返回该天的时间条件 */
    private String ordersOfTwoUsersOnOneDay(long u1) {
        // A year from 2100 to 2998 with a day of at most 28 is a valid date in any month and one
        // that other data is unlikely to use.
        String day = String.format("2%03d-%02d-%02d", ThreadLocalRandom.current().nextInt(100, 999),
                ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29));
        // Each of the two users gets one 1020 and one 1060 order, so the day holds 4 orders, 8
        // item lines and 12 pieces.
        for (long u : new long[]{u1, u1 + 1}) {
            insertOrder(jdbc, newOrderCode(), u, 1020, day + " 10:00:00");
            insertOrder(jdbc, newOrderCode(), u, 1060, day + " 11:00:00");
        }
        // Returned as a JSON fragment to splice into the request bodies.
        return "\"createTimeFromStr\":\"" + day + " 00:00:00\",\"createTimeToStr\":\"" + day + " 23:59:59\"";
    }

    private JSONObject post(String uri, long userId, String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.set("userId", String.valueOf(userId));
        String s = rest.exchange(uri, HttpMethod.POST, new HttpEntity<>(body, h), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    @Test
    void diseaseCentreListAddsUpTheStatusTotals() {
        long userId = newUserId();
        String unpaid = newOrderCode();
        // Three orders of one user, one per status; the 1010 order is the one expected on the
        // first page.
        insertOrder(jdbc, unpaid, userId, 1010, "2026-01-01 10:00:00");
        insertOrder(jdbc, newOrderCode(), userId, 1020, "2026-01-01 11:00:00");
        insertOrder(jdbc, newOrderCode(), userId, 1060, "2026-01-01 12:00:00");

        // 状态去重排序后逐个查：总数 = 待付款 1 + 待收货 2；数据取第一个有数据的状态（1010）那一页
        JSONObject r = post("/order/query/listFotDiseaseCenter", userId, "{\"orderStatusList\":[1060,1010,1060],\"currentPage\":1,\"itemsPerPage\":1}");
        assertThat(r.getLong("total")).isEqualTo(3L);
        // With itemsPerPage 1, the 3 matching orders give 3 pages.
        assertThat(r.getLong("totalPages")).isEqualTo(3L);
        JSONArray data = r.getJSONArray("data");
        assertThat(data).extracting(o -> ((JSONObject) o).getString("orderCode")).containsExactly(unpaid);
        assertThat(data.getJSONObject(0).getJSONArray("items")).extracting(i -> ((JSONObject) i).getString("productCname"))
                .containsExactlyInAnyOrder("H5-A", "H5-B");
    }

    @Test
    void countGroupsByUserOrByProductOrSumsItems() {
        long u1 = newUserId();
        long u2 = u1 + 1;
        String window = ordersOfTwoUsersOnOneDay(u1);

        JSONObject byUser = post("/order/query/count", u1, "{\"aggregation\":1," + window + "}").getJSONObject("data");
        // 4 orders of 30 give 120, and both users appear, so the u1 header does not narrow this
        // count to u1's orders.
        assertThat(byUser.getLong("countNum")).isEqualTo(4L);
        assertThat(byUser.getBigDecimal("sumOrderAmount")).isEqualByComparingTo("120");
        assertThat(byUser.getJSONArray("detailList")).extracting(d -> ((JSONObject) d).getLong("userId") + ":" + ((JSONObject) d).getLong("countNum"))
                .containsExactlyInAnyOrder(u1 + ":2", u2 + ":2");

        JSONObject byMp = post("/order/query/count", u1, "{\"aggregation\":2," + window + "}").getJSONObject("data");
        // mp 801 has 2 pieces and 802 has 1 piece per order; over 4 orders that gives 8 and 4.
        assertThat(byMp.getJSONArray("detailList")).extracting(d -> ((JSONObject) d).getLong("mpId") + ":" + ((JSONObject) d).getLong("sumItemNum"))
                .containsExactlyInAnyOrder("801:8", "802:4");
        assertThat(byMp.getLong("countNum")).isEqualTo(4L);

        JSONObject sum = post("/order/query/count", u1, "{\"aggregation\":3," + window + "}").getJSONObject("data");
        // 12 pieces in all; item amounts of 10 + 20 per order over 4 orders give 120.
        assertThat(sum.getLong("sumItemNum")).isEqualTo(12L);
        assertThat(sum.getBigDecimal("sumItemAmount")).isEqualByComparingTo("120");
    }

    @Test
    void countFiltersByStatusListAndUserListAndRefusesANullStatus() {
        long u1 = newUserId();
        long u2 = u1 + 1;
        String window = ordersOfTwoUsersOnOneDay(u1);

        // The status and user filters together keep only u1's 1020 order: one order of 30.
        JSONObject front = post("/order/query/count", u1, "{\"orderStatus\":[1020],\"userIds\":[" + u1 + "]," + window + "}").getJSONObject("data");
        assertThat(front.getLong("countNum")).isEqualTo(1L);
        assertThat(front.getBigDecimal("sumOrderAmount")).isEqualByComparingTo("30");

        String soa = "/soa/ody.soa.oms.OrderQueryService/countOrder";
        // The SOA form wraps the same filters in data; both users' 1060 orders match, giving 2.
        JSONObject both = post(soa, u1, "{\"companyId\":2915,\"data\":{\"orderStatus\":[1060],\"userIds\":[" + u1 + "," + u2 + "]," + window + "}}");
        assertThat(both.getJSONObject("data").getLong("countNum")).isEqualTo(2L);

        // A null inside the status list is refused on the SOA path with a non-zero code and
        // errorMessage, and on the front path with code -1 and message.
        JSONObject refused = post(soa, u1, "{\"companyId\":2915,\"data\":{\"orderStatus\":[1020,null]," + window + "}}");
        assertThat(refused.getString("code")).isNotEqualTo("0");
        assertThat(refused.getString("errorMessage")).contains("orderStatus");
        JSONObject refusedFront = post("/order/query/count", u1, "{\"orderStatus\":[1020,null]," + window + "}");
        assertThat(refusedFront.getString("code")).isEqualTo("-1");
        assertThat(refusedFront.getString("message")).contains("orderStatus");
    }

    @Test
    void statusCountIncludesHistoryOrdersOnlyWhenAsked() {
        long userId = newUserId();
        insertOrder(jdbc, newOrderCode(), userId, 1020, "2026-01-01 10:00:00");
        insertOrder(jdbc, newOrderCode(), userId, 1060, "2026-01-01 10:00:00");
        // The signed order is written only to the history store, with an earlier create time.
        insertOrder(his, newOrderCode(), userId, 1070, "2024-01-01 10:00:00");
        // String.format fills isContainHisOrder below: 1 includes history orders and 0 leaves them
        // out.
        String body = "{\"companyId\":2915,\"data\":{\"userId\":" + userId + ",\"channelCode\":\"110001\",\"orderStatusList\":[1020,1060,1070],\"isContainHisOrder\":%d}}";

        JSONObject withHis = post("/soa/ody.soa.oms.OrderQueryService/countByOrderStatus", userId, String.format(body, 1)).getJSONObject("data");
        // Each status has its own counter (1020 paid, 1060 deliveryed, 1070 signed), and count
        // totals all three.
        assertThat(withHis.getInteger("count")).isEqualTo(3);
        assertThat(withHis.getInteger("paid")).isEqualTo(1);
        assertThat(withHis.getInteger("deliveryed")).isEqualTo(1);
        assertThat(withHis.getInteger("signed")).isEqualTo(1);

        JSONObject current = post("/soa/ody.soa.oms.OrderQueryService/countByOrderStatus", userId, String.format(body, 0)).getJSONObject("data");
        // Without history, the 1070 order from the history store drops out of both count and
        // signed.
        assertThat(current.getInteger("count")).isEqualTo(2);
        assertThat(current.getInteger("signed")).isEqualTo(0);
    }
}
