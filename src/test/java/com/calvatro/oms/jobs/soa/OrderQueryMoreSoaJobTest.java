/*
 * Calls OrderQueryService methods through the SOA HTTP endpoint on orders built by
 * H4SoaTestSupport. The calls cover detail and list queries, status lookups, item and trade lists,
 * combined orders, returns, reissued packages, package sync flags, epidemic registrations,
 * receiver checks and argument refusals. Time-window queries are limited to the seeded rows by
 * moving them onto a randomDay and, for risk control, onto a fresh geoHash, while most other
 * queries are scoped by fresh user ids or order codes. soa sends an object body, and soaList posts
 * a body serialized exactly as given, for methods that take a list or an object wrapping one.
 * Replies are read as fastjson objects, and the strings helper pulls one field out of each row.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The OrderQueryService methods not covered by OrderQuerySoaJobTest, called through the SOA
 * host on h4's orders.
 */
class OrderQueryMoreSoaJobTest extends H4SoaTestSupport {

    /**
     * Service name used in every call, both by soa and by soaList.
     */
    private static final String QS = "OrderQueryService";

    /** a day nobody else writes into */
    private static String randomDay() {
        // The year runs from 3100 to 3998 because nextInt's upper bound is exclusive, the month
        // from 1 to 12 and the day from 1 to 28, so every value is a valid date in any month; for
        // example, 3517-07-23.
        ThreadLocalRandom r = ThreadLocalRandom.current();
        return String.format("3%03d-%02d-%02d", r.nextInt(100, 999), r.nextInt(1, 13), r.nextInt(1, 29));
    }

    private static List<String> strings(JSONArray rows, String key) {
        // Each row is cast to JSONObject; the values keep the array order, and a missing key
        // yields null.
        return rows.stream().map(r -> ((JSONObject) r).getString(key)).collect(Collectors.toList());
    }

    @Test
    void orderDetailCarriesItemsAmountsAndFilteredFields() {
        String code = order(1020);
        // The out code lets the list form below find this order by platform number.
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "H4-OUT-" + code, code);

        JSONObject full = soa(QS, "getOrderDetail", obj("orderNumber", code)).getJSONObject("data");
        // Quantity 3 and amount 100 are summed over the order's two items.
        assertThat(full.getInteger("itemTotalQuantity")).isEqualTo(3);
        assertThat(full.getBigDecimal("itemTotalAmount")).isEqualByComparingTo("100");
        assertThat(strings(full.getJSONArray("orderItemList"), "itemName")).containsExactlyInAnyOrder("Aspirin", "Vitamin");

        // the list form, by order number and by platform number, keeps only the fields asked for
        String other = order(1060);
        // Each element wraps its own query in data; one finds an order by orderNumber, the other
        // by platformOrderNumber, and both limit the fields returned.
        JSONArray two = soaList("getOrderDetailList", Arrays.asList(
                obj("data", obj("orderNumber", other, "fields", "orderNumber,orderStatus")),
                obj("data", obj("platformOrderNumber", "H4-OUT-" + code, "fields", "orderNumber,orderStatus")))).getJSONArray("data");
        assertThat(two.stream().map(o -> ((JSONObject) o).getString("orderNumber") + ":" + ((JSONObject) o).getInteger("orderStatus")))
                .containsExactlyInAnyOrder(other + ":1060", code + ":1020");
        // The fields list left orderItemList out of the rows.
        assertThat(two.getJSONObject(0).containsKey("orderItemList")).isFalse();
    }

    @Test
    void orderListAndStatusCountsOfATimeWindow() {
        String day = randomDay();
        String toPay = order(1010);
        String delivered = order(1060);
        // Both orders are moved onto the random day, so the window holds exactly them.
        jdbc.update("UPDATE so SET order_create_time = ? WHERE order_code IN (?, ?)", day + " 10:00:00", toPay, delivered);
        String from = day + " 00:00:00";
        // The window spans the whole day, up to its last second.
        String to = day + " 23:59:59";

        JSONObject page = soa(QS, "getOrderList", obj("startTime", from, "endTime", to, "pageIndex", 1, "pageSize", 10,
                "fields", "orderNumber,orderStatus")).getJSONObject("data");
        // totalCount 2 relies on no other order sharing the random day.
        assertThat(page.getJSONObject("pagination").getInteger("totalCount")).isEqualTo(2);
        assertThat(strings(page.getJSONArray("data"), "orderNumber")).containsExactlyInAnyOrder(toPay, delivered);

        // The count query takes the same window as the list.
        JSONArray counts = soa(QS, "getOrderCount", obj("startTime", from, "endTime", to, "pageIndex", 1, "pageSize", 10)).getJSONArray("data");
        // per status, then status 0 = all
        assertThat(counts.stream().map(c -> ((JSONObject) c).getInteger("orderStatus") + ":" + ((JSONObject) c).getInteger("orderCount")))
                .containsExactlyInAnyOrder("1010:1", "1060:1", "0:2");
    }

    @Test
    void userOrderDetailOfTheNewForm() {
        long userId = h4User();
        String code = order(userId, 1010);

        // getOrder2 returns the order with paymentAmount 120 for the user it was seeded with, and
        // getOrderSameFront finds it by the same pair.
        JSONObject detail = soa(QS, "getOrder2", obj("orderCode", code, "userId", userId)).getJSONObject("data");
        assertThat(detail.getString("orderCode")).isEqualTo(code);
        assertThat(detail.getBigDecimal("paymentAmount")).isEqualByComparingTo("120");
        JSONObject same = soa(QS, "getOrderSameFront", obj("orderCode", code, "userId", userId)).getJSONObject("data");
        assertThat(same.getString("orderCode")).isEqualTo(code);

        // another user's order is not found
        assertThat(soa(QS, "getOrder2", obj("orderCode", code, "userId", userId + 1)).getString("code")).isEqualTo("080002");
    }

    @Test
    void orderStatusInOwnAndExternalCodes() {
        String paid = order(1020);
        String delivered = order(1060);
        // Only the 1060 order gets an out code, so its status can be looked up by that code.
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "H4-OUT-" + delivered, delivered);

        // getOrderStatus answers with the internal status as the data value itself.
        assertThat(soa(QS, "getOrderStatus", obj("orderCode", paid)).getInteger("data")).isEqualTo(1020);
        assertThat(soa(QS, "getOrderStatus", obj("outOrderCode", "H4-OUT-" + delivered)).getInteger("data")).isEqualTo(1060);
        // external status: paid = 2, delivered = 4
        assertThat(soa(QS, "orderStatusGet", obj("orderCode", paid)).getJSONObject("data").getInteger("status")).isEqualTo(2);
        // orderStatusGet finds the order by platformOrderId here and by orderCode above.
        assertThat(soa(QS, "orderStatusGet", obj("platformOrderId", "H4-OUT-" + delivered)).getJSONObject("data").getInteger("status")).isEqualTo(4);
    }

    @Test
    void itemsOfAUserByStatus() {
        long userId = h4User();
        String paid = order(userId, 1020);
        // A 9000 order of the same user is left out by the status filter.
        order(userId, 9000);

        JSONObject page = soa(QS, "listItem", obj("userId", userId, "itemStatus", Arrays.asList(1020), "currentPage", 1, "itemsPerPage", 10))
                .getJSONObject("data");
        // total counts items, not orders: the two items of the 1020 order, both in listObj.
        assertThat(page.getLong("total")).isEqualTo(2L);
        assertThat(strings(page.getJSONArray("listObj"), "orderCode")).containsOnly(paid);
        assertThat(strings(page.getJSONArray("listObj"), "productCname")).containsExactlyInAnyOrder("Aspirin", "Vitamin");
    }

    @Test
    void latestTradeOfEachUser() {
        long first = h4User();
        long second = h4User();
        String paidOnline = order(first, 1020);
        // Marks the first user's order as online and paid, with payment status 3 and a confirm
        // date.
        jdbc.update("UPDATE so SET order_payment_type = 1, order_payment_status = 3, order_payment_confirm_date = '2026-02-02 10:00:00' WHERE order_code = ?", paidOnline);
        String cashOnDelivery = order(second, 1020);
        // The second user's order has payment type 2 and is counted as a trade without being paid.
        jdbc.update("UPDATE so SET order_payment_type = 2 WHERE order_code = ?", cashOnDelivery);
        // an online order not yet paid is no trade
        order(h4User(), 1010);

        JSONObject page = soa(QS, "listOrderTrade", obj("userIds", Arrays.asList(first, second))).getJSONObject("data");
        // One trade per asked user, each linked to that user's order.
        assertThat(page.getLong("total")).isEqualTo(2L);
        assertThat(page.getJSONArray("listObj").stream().map(t -> ((JSONObject) t).getLong("userId") + ":" + ((JSONObject) t).getString("orderCode")))
                .containsExactlyInAnyOrder(first + ":" + paidOnline, second + ":" + cashOnDelivery);
    }

    @Test
    void combinedOrderOfAParentWithItsSharedCoupon() {
        long userId = h4User();
        String parent = order(userId, 1020);
        String child1 = order(userId, 1020);
        String child2 = order(userId, 1020);
        // Both children point to the parent.
        jdbc.update("UPDATE so SET parent_order_code = ? WHERE order_code IN (?, ?)", parent, child1, child2);
        // H4-SHARED is on both children; H4-OWN is only on child1.
        jdbc.update("INSERT INTO so_coupon(company_id,is_deleted,user_id,order_code,coupon_code) VALUES (2915,0,?,?,'H4-SHARED'),(2915,0,?,?,'H4-SHARED'),(2915,0,?,?,'H4-OWN')",
                userId, child1, userId, child2, userId, child1);

        JSONObject data = soa(QS, "couponCombinationOrder", obj("userId", userId, "parentOrderCode", parent)).getJSONObject("data");
        // Only the code that both children carry comes back.
        assertThat(data.getJSONArray("couponCodes")).containsExactly("H4-SHARED");
        // productItemNum 3 on each child is the 2 + 1 units of its two items.
        assertThat(data.getJSONArray("orderList").stream().map(o -> ((JSONObject) o).getString("orderCode") + ":" + ((JSONObject) o).getBigDecimal("productItemNum").intValue()))
                .containsExactlyInAnyOrder(child1 + ":3", child2 + ":3");
    }

    @Test
    void boughtQuantityLessReturnsPerStoreProduct() {
        long userId = h4User();
        String code = order(userId, 1070);
        order(userId, 1020);
        // A return in status 4010 of the 1070 order, with one unit of 601 returned.
        jdbc.update("INSERT INTO so_return(company_id,is_deleted,order_code,user_id,return_code,return_status) VALUES (2915,0,?,?,?,4010)", code, userId, "H4-RT-" + code);
        jdbc.update("INSERT INTO so_return_item(company_id,is_deleted,return_id,order_code,store_mp_id,return_product_item_num) "
                + "SELECT 2915,0,id,order_code,601,1 FROM so_return WHERE return_code = ?", "H4-RT-" + code);

        JSONArray bought = soa(QS, "listProductBought", obj("userId", userId,
                "productInfoList", Arrays.asList(obj("mpid", 601), obj("mpid", 602), obj("mpid", 699)))).getJSONArray("data");
        // 601: 2 + 2 bought, 1 returned; 602: 1 + 1; 699: none
        assertThat(bought.stream().map(b -> ((JSONObject) b).getLong("mpid") + ":" + ((JSONObject) b).getInteger("buyNum")))
                .containsExactly("601:3", "602:2", "699:0");
    }

    @Test
    void reconciliationCodesLeadToTheirOrders() {
        String code = order(1070);
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "H4-OUT-" + code, code);
        // A pay flow with a payment number, for the type "on" lookup.
        jdbc.update("INSERT INTO so_orderpay_fllow(company_id,is_deleted,order_code,payment_no,amount) VALUES (2915,0,?,?,120)", code, "H4-PN-" + code);
        // A return that shares the order's out code.
        jdbc.update("INSERT INTO so_return(company_id,is_deleted,order_code,return_code,out_order_code,return_status) VALUES (2915,0,?,?,?,4010)",
                code, "H4-RT-" + code, "H4-OUT-" + code);

        // Type "on" searches payment numbers, "other" out order codes and "soReturn" return codes;
        // H4-NONE in each set matches nothing and must be dropped.
        for (String[] typeAndCode : new String[][]{{"on", "H4-PN-" + code}, {"other", "H4-OUT-" + code}, {"soReturn", "H4-RT-" + code}}) {
            JSONArray list = soa(QS, "getOrder3", obj("type", typeAndCode[0], "set", Arrays.asList(typeAndCode[1], "H4-NONE")))
                    .getJSONObject("data").getJSONArray("list");
            // Each type yields exactly one row, linking the code to the order and its out code.
            assertThat(list).singleElement().satisfies(r -> {
                assertThat(((JSONObject) r).getString("code")).isEqualTo(typeAndCode[1]);
                assertThat(((JSONObject) r).getString("orderCode")).isEqualTo(code);
                assertThat(((JSONObject) r).getString("outOrderCode")).isEqualTo("H4-OUT-" + code);
            });
        }
    }

    @Test
    void unpaidOrdersOfAPatientAndStatusCountsOfAUser() {
        long userId = h4User();
        String unpaid = order(userId, 1010);
        String paid = order(userId, 1020);
        order(userId, 1060);
        // Only the 1010 and 1020 orders get the patient and center ids; the 1060 order has none.
        jdbc.update("UPDATE so SET patient_id = 77, team_disease_center_id = 88 WHERE order_code IN (?, ?)", unpaid, paid);

        JSONArray codes = soa(QS, "getUnPayOrderByPatientIdAndOrderSource", obj("userId", userId, "sysSource", "110001", "orderSource", 0,
                "patientId", 77, "teamDiseaseCenterId", 88)).getJSONArray("data");
        // Of the two orders with the patient, only the 1010 one is returned.
        assertThat(codes).containsExactly(unpaid);

        JSONObject counts = soa(QS, "countByOrderStatus", obj("userId", userId, "orderStatusList", Arrays.asList(1010, 1020, 1060),
                "channelCode", "110001")).getJSONObject("data");
        // unpaid counts the 1010 order, deliveryed the 1060 order, and count all three.
        assertThat(counts.getInteger("unpaid")).isEqualTo(1);
        assertThat(counts.getInteger("deliveryed")).isEqualTo(1);
        assertThat(counts.getInteger("count")).isEqualTo(3);
    }

    @Test
    void riskControlCountsOrdersOfAPlaceInTheWindow() {
        String day = randomDay();
        // nanoTime in base 36 gives a geoHash no other order uses.
        String geoHash = "h4" + Long.toString(System.nanoTime(), 36);
        String first = order(1020);
        String second = order(1010);
        order(1020);
        // Only first and second get the geoHash and the day; the third order stays outside the
        // query.
        jdbc.update("UPDATE so SET geo_hash = ?, order_create_time = ? WHERE order_code IN (?, ?)", geoHash, day + " 10:00:00", first, second);

        JSONObject out = soa(QS, "queryRiskControl", obj("orderTimeStart", day + " 00:00:00", "orderTimeEnd", day + " 23:59:59",
                "sysSource", "110001", "geoHash", geoHash));
        // Both are counted even though their statuses differ.
        assertThat(out.getInteger("data")).isEqualTo(2);
    }

    @Test
    void returnDetailListsTheReturnedItems() {
        long userId = h4User();
        String code = order(userId, 1070);
        String returnCode = "H4-RT-" + code;
        // A return in status 4050 of the 1070 order.
        jdbc.update("INSERT INTO so_return(company_id,is_deleted,order_code,user_id,return_code,return_status) VALUES (2915,0,?,?,?,4050)", code, userId, returnCode);
        // Copies every item of the order into the return, with code 'C' followed by the
        // store_mp_id and the full quantity.
        jdbc.update("INSERT INTO so_return_item(company_id,is_deleted,return_id,order_code,store_mp_id,code,product_cname,return_product_item_num,actual_return_amount,so_item_id) "
                + "SELECT 2915,0,(SELECT id FROM so_return WHERE return_code = ?),order_code,store_mp_id,concat('C',store_mp_id),product_cname,product_item_num,product_item_amount,id "
                + "FROM so_item WHERE order_code = ?", returnCode, code);

        // The return bean sits under data.data.
        JSONObject bean = soa(QS, "getReturnOrderDetail", obj("returnCode", returnCode)).getJSONObject("data").getJSONObject("data");
        assertThat(bean.getString("orderId")).isEqualTo(code);
        // userID comes back as a string.
        assertThat(bean.getString("userID")).isEqualTo(String.valueOf(userId));
        // C601:2 and C602:1 are the full quantities copied above.
        assertThat(bean.getJSONArray("soReturnItemDTOList").stream()
                .map(i -> ((JSONObject) i).getString("commoditySKUId") + ":" + ((JSONObject) i).getBigDecimal("commodityNum").intValue()))
                .containsExactlyInAnyOrder("C601:2", "C602:1");
    }

    @Test
    void reissuedPackageWithItsGoods() {
        String code = order(1060);
        String packageCode = "H4-RE-" + code;
        jdbc.update("INSERT INTO so_package_reissue(company_id,is_deleted,package_code,order_code,delivery_express_nbr) VALUES (2915,0,?,?,?)", packageCode, code, "SF" + code);
        // Two goods lines, numbered 1 and 2.
        jdbc.update("INSERT INTO so_package_item_reissue(company_id,is_deleted,package_code,order_code,code,product_cname,product_item_num,line_no) "
                + "VALUES (2915,0,?,?,'C601','Aspirin',2,1),(2915,0,?,?,'C602','Vitamin',1,2)", packageCode, code, packageCode, code);

        JSONObject data = soa(QS, "getReissueCommodityInfo", obj("packageCode", packageCode)).getJSONObject("data");
        assertThat(data.getString("deliveryExpressNbr")).isEqualTo("SF" + code);
        // containsExactly expects the goods in their line_no order.
        assertThat(strings(data.getJSONArray("commodityList"), "code")).containsExactly("C601", "C602");
    }

    @Test
    void packageSyncFlagIsSetAndReportedPerRequest() {
        String shipped = order(1060);
        String notShipped = order(1020);
        // Two packages of the 1060 order, both with sync flag 0.
        jdbc.update("INSERT INTO so_package(company_id,is_deleted,package_code,order_code,channel_sync_flag) VALUES (2915,0,?,?,0),(2915,0,?,?,0)",
                "H4-PK1-" + shipped, shipped, "H4-PK2-" + shipped, shipped);

        // Only the first package is named, and the second order has no package at all.
        JSONArray results = soaList("updatePackageSyncFlag", obj("data", Arrays.asList(
                obj("orderNumber", shipped, "packageId", "H4-PK1-" + shipped, "updateSyncFlag", 1),
                obj("orderNumber", notShipped, "updateSyncFlag", 1)))).getJSONArray("data");

        // Results keep the request order: 200 for the update made, 400 for the order with nothing
        // to update.
        assertThat(results.stream().map(r -> ((JSONObject) r).getString("orderNumber") + ":" + ((JSONObject) r).getInteger("code")))
                .containsExactly(shipped + ":200", notShipped + ":400");
        // PK1 sorts before PK2, so 1 and 0 show that only the named package changed.
        assertThat(jdbc.queryForList("SELECT channel_sync_flag FROM so_package WHERE order_code = ? ORDER BY package_code", Integer.class, shipped))
                .containsExactly(1, 0);
    }

    @Test
    void epidemicRegistrationsNotYetPushedAreListedThenMarkedPushed() {
        String day = randomDay();
        String first = order(1020);
        String second = order(1020);
        for (String code : Arrays.asList(first, second)) {
            // Each call leaves a row in epidemic_drug_use_info for the order and mobile, which the
            // update below moves onto the random day.
            soa(QS, "queryEpidemicDrugUseInfo", obj("orderCode", code, "mobile", "13800004914"));
        }
        jdbc.update("UPDATE epidemic_drug_use_info SET create_time = ? WHERE order_code IN (?, ?)", day + " 10:00:00", first, second);

        // The window covers only the random day, so the list holds just these two rows.
        JSONArray notPushed = soa(QS, "getNoPushOrder", obj("beginTime", day + " 00:00:00", "endTime", day + " 23:59:59", "pageNo", 0, "pageSize", 10))
                .getJSONArray("data");
        assertThat(strings(notPushed, "orderCode")).containsExactlyInAnyOrder(first, second);
        assertThat(strings(notPushed, "drugUserPhone")).containsOnly("13800004914");
        // total is repeated on each row of the page.
        assertThat(notPushed.getJSONObject(0).getInteger("total")).isEqualTo(2);

        // The mark call returns the number of orders marked, 2, after which the same window lists
        // none.
        assertThat(soa(QS, "updateEpidemicIsPush", obj("orderCodes", Arrays.asList(first, second))).getInteger("data")).isEqualTo(2);
        assertThat(soa(QS, "getNoPushOrder", obj("beginTime", day + " 00:00:00", "endTime", day + " 23:59:59", "pageNo", 0, "pageSize", 10))
                .getJSONArray("data")).isEmpty();
    }

    @Test
    void itemsOfAnOrderWithItsChildAndACombinedProduct() {
        long userId = h4User();
        String parent = order(userId, 1020);
        String child = order(userId, 1020);
        jdbc.update("UPDATE so SET parent_order_code = ? WHERE order_code = ?", parent, child);
        // A combined product row belonging to the child.
        jdbc.update("INSERT INTO so_item_relation(company_id,is_deleted,order_code,user_id,mp_id,code,product_item_num,product_cname,actual_product_item_amount) "
                + "VALUES (2915,0,?,?,901,'SET-901',1,'Cold Set',38)", child, userId);
        // The child's item with mp_id 502 is linked to that row by setmeal code and by the newest
        // relation id of the child.
        jdbc.update("UPDATE so_item SET setmeal_code = 'SET-901', so_item_relation_id = (SELECT max(id) FROM so_item_relation WHERE order_code = ?) "
                + "WHERE order_code = ? AND mp_id = 502", child, child);

        // Asked by the parent code, the answer also includes the child's items.
        JSONArray items = soa(QS, "getOrderItem", obj("orderCode", parent)).getJSONArray("data");
        // the parent's two items, the child's plain item, and the combined product in place of its member item
        assertThat(strings(items, "chineseName")).containsExactlyInAnyOrder("Aspirin", "Vitamin", "Aspirin", "Cold Set");
    }

    @Test
    void receiverCheckAcceptsKnownAreasOfAnUnshippedOrder() {
        // Three area rows, each a child of the one before, inserted only when missing, so repeated
        // runs add no duplicates.
        for (Object[] area : new Object[][]{{4914000001L, null, "H4省"}, {4914000002L, 4914000001L, "H4市"}, {4914000003L, 4914000002L, "H4区"}}) {
            jdbc.update("INSERT INTO area(code,parent_code,name) SELECT ?,?,? FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM area WHERE code = ?)",
                    area[0], area[1], area[2], area[0]);
        }
        String code = order(1020);
        JSONObject receiver = obj("orderCode", code, "goodReceiverName", "Wang", "goodReceiverMobile", "13700004914", "goodReceiverAddress", "Road 9",
                "goodReceiverProvinceCode", "4914000001", "goodReceiverCityCode", "4914000002", "goodReceiverAreaCode", "4914000003");

        // Codes that form a proper province, city and district chain are accepted.
        assertThat(soa(QS, "updateOrderReceiver", receiver).getBoolean("data")).isTrue();

        // a city that is not under the province, a shipped order, a missing receiver
        receiver.put("goodReceiverCityCode", "4914000003");
        // The city code is now the district code, whose parent is the city, not the province.
        assertThat(soa(QS, "updateOrderReceiver", receiver).getString("errorMessage")).isEqualTo("收货地址市不属于所选上级地区：4914000003");
        receiver.put("goodReceiverCityCode", "4914000002");
        // Restores the city code and points the body at a 1060 order.
        receiver.put("orderCode", order(1060));
        assertThat(soa(QS, "updateOrderReceiver", receiver).getString("errorMessage")).isEqualTo("订单已发货或已关闭，不能修改收货地址");
        // Only orderCode is sent, so the receiver fields are missing.
        assertThat(soa(QS, "updateOrderReceiver", obj("orderCode", code)).getString("errorMessage")).isEqualTo("收货人、手机号、收货地址不能为空");
    }

    @Test
    void queriesRefuseMissingOrWrongArguments() {
        // An unknown code is not found; a body without orderNumber or platform number is refused.
        assertThat(soa(QS, "getOrderDetail", obj("orderNumber", h4Code())).getString("errorMessage")).isEqualTo("订单不存在");
        assertThat(soa(QS, "getOrderDetail", obj("fields", "orderNumber")).getString("errorMessage")).isEqualTo("获取订单详情，参数订单号或三方订单号不能同时为空");
        // pageIndex 0 is refused; an unparsable startTime gives the date-format message.
        assertThat(soa(QS, "getOrderList", obj("pageIndex", 0, "pageSize", 10)).getString("errorMessage")).isEqualTo("获取订单列表，页码及页大小必须大于0");
        assertThat(soa(QS, "getOrderList", obj("startTime", "yesterday", "pageIndex", 1, "pageSize", 10)).getString("errorMessage"))
                .isEqualTo("获取订单列表，日期格式转换错误");
        assertThat(soa(QS, "orderStatusGet", obj()).getString("errorMessage")).isEqualTo("订单号和外部订单号不能同时为空");
        // An unknown order gives null data rather than an error.
        assertThat(soa(QS, "getOrderStatus", obj("orderCode", h4Code())).get("data")).isNull();
        // Neither a status nor a status list is given.
        assertThat(soa(QS, "countByOrderStatus", obj("userId", 1, "channelCode", "110001")).getString("errorMessage"))
                .isEqualTo("订单状态与订单状态集合参数不能同时为空");
        // teamDiseaseCenterId is missing, and the call fails.
        assertThat(soa(QS, "getUnPayOrderByPatientIdAndOrderSource", obj("userId", 1, "sysSource", "110001", "orderSource", 0, "patientId", 77))
                .getBoolean("flag")).isFalse();
        // The window is given without a geoHash.
        assertThat(soa(QS, "queryRiskControl", obj("orderTimeStart", "2026-01-01 00:00:00", "sysSource", "110001")).getString("errorMessage"))
                .isEqualTo("geoHash必填");
        // An empty string counts as a missing order code.
        assertThat(soa(QS, "getOrderItem", obj("orderCode", "")).getString("errorMessage")).isEqualTo("获取订单商品，参数订单号为空");
        assertThat(soa(QS, "getReissueCommodityInfo", obj()).getString("errorMessage")).isEqualTo("查询补发单商品信息,补发单号为空");
        // An order with no package leaves nothing to update, and the whole call fails.
        assertThat(soaList("updatePackageSyncFlag", obj("data", Arrays.asList(obj("orderNumber", h4Code(), "updateSyncFlag", 0))))
                .getString("errorMessage")).isEqualTo("没有符合修改条件的数据");
    }

    /** a call whose body is given whole (a list form or an InputDTO of a list) */
    private JSONObject soaList(String method, Object body) {
        // The JSON content type is set because the body is sent as a ready-made string.
        org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
        headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
        // Posts to /soa/OrderQueryService/ plus the method name and parses the text response with
        // fastjson.
        String resp = rest.postForObject("/soa/" + QS + "/" + method,
                new org.springframework.http.HttpEntity<>(com.alibaba.fastjson.JSON.toJSONString(body), headers), String.class);
        return com.alibaba.fastjson.JSON.parseObject(resp);
    }
}
