/*
 * Runs the front after-sale endpoints as a given user: apply, list, detail, apply-list, comment
 * and edit-logistics. The tests seed orders and returns directly, then check both the JSON replies
 * and the database rows. Each test uses its own user id, so list results stay tied to its own
 * data.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 前台售后：/order/soReturn 申请 / 列表 / 详情（用户由请求头 userId 给出）
 */
class FrontReturnJobTest extends AfterSaleTestSupport {

    /**
     * Every call goes through asUser, so the userId header sets whose data is seen. An empty reply
     * body gives null.
     */
    private JSONObject post(long userId, String path, Object body) {
        return JSON.parseObject(rest.postForObject("/order/soReturn/" + path, asUser(userId, body), String.class));
    }

    @Test
    void applyWholeOrderThenListAndDetail() {
        String orderCode = seedOrder("110001", null);
        // Gives a user id between 8,000,000 and 8,999,999 in the usual case. For example, a
        // nanoTime ending in 123456 gives 8,123,456, which keeps this test's returns apart from
        // user 9001 and from other tests.
        long userId = 8_000_000L + System.nanoTime() % 1_000_000L;
        jdbc.update("update so set user_id = ? where order_code = ?", userId, orderCode);
        // Only 药B changes, so the detail below expects "药B/2/10mg*20" and "药A/1/null". This shows
        // that mpType comes from so_item.type and spec comes from medical_standard.
        jdbc.update("update so_item set type = 2, medical_standard = '10mg*20' where order_code = ? and mp_id = 502", orderCode);

        // isAllRetrun is spelled as the endpoint expects. With it set to 1 and no lines listed,
        // both order lines are returned, which the count of 2 checks.
        JSONObject added = post(userId, "addReturn", ImmutableMap.of("orderCode", orderCode, "type", 1, "isAllRetrun", 1, "returnReason", "买错了"));
        assertThat(added).as("empty body").isNotNull();
        // For addReturn, data is an array, and the first element carries the new code.
        String returnCode = added.getJSONArray("data").getJSONObject(0).getString("returnCode");
        Long returnId = jdbc.queryForObject("select id from so_return where return_code = ?", Long.class, returnCode);
        assertThat(jdbc.queryForObject("select count(*) from so_return_item where return_id = ?", Integer.class, returnId)).isEqualTo(2);
        assertThat(jdbc.queryForObject("select user_id from so_return where id = ?", Long.class, returnId)).isEqualTo(userId);

        JSONObject list = post(userId, "list", ImmutableMap.of("page", 1, "limit", 10));
        assertThat(list).as("empty body").isNotNull();
        // containsExactly requires a single entry, so the list holds only this user's one return.
        assertThat(list.getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("returnCode")).containsExactly(returnCode);

        JSONObject detail = post(userId, "detail", ImmutableMap.of("id", String.valueOf(returnId)));
        assertThat(detail).as("empty body").isNotNull();
        assertThat(detail.getJSONObject("data").getString("returnCode")).isEqualTo(returnCode);
        assertThat(detail.getJSONObject("data").getJSONArray("returnProduct")).extracting(o -> ((JSONObject) o).getString("productCname") + "/"
                + ((JSONObject) o).getInteger("mpType") + "/" + ((JSONObject) o).getString("spec")).containsExactlyInAnyOrder("药A/1/null", "药B/2/10mg*20");

        // 代码自己的检查拒绝的请求：答复该错误码及其消息
        JSONObject refused = post(userId, "detail", ImmutableMap.of());
        assertThat(refused.getString("code")).isEqualTo("080049");
        assertThat(refused.getString("message")).isEqualTo("080049");

        // 别的用户看不到这张售后单
        JSONObject other = post(userId + 1, "list", ImmutableMap.of("page", 1, "limit", 10));
        // isNullOrEmpty accepts either a missing data field or an empty array.
        assertThat(other.getJSONArray("data")).isNullOrEmpty();
    }

    @Test
    void applyListAndComment() {
        String orderCode = seedOrder("110001", null);
        long userId = 8_000_000L + System.nanoTime() % 1_000_000L;
        jdbc.update("update so set user_id = ? where order_code = ?", userId, orderCode);
        // Status 4099 with type 1. The return's user is then changed to the test user so that
        // comment and list accept it.
        String returnCode = seedReturn(orderCode, 4099, 1);
        jdbc.update("update so_return set user_id = ? where return_code = ?", userId, returnCode);
        Long returnId = jdbc.queryForObject("select id from so_return where return_code = ?", Long.class, returnCode);

        JSONObject apply = post(userId, "applyList", ImmutableMap.of("orderCode", orderCode));
        assertThat(apply).as("empty body").isNotNull();
        assertThat(apply.getJSONObject("data").getString("orderCode")).isEqualTo(orderCode);
        // 1070 is the status that seedOrder wrote.
        assertThat(apply.getJSONObject("data").getInteger("originalOrderStatus")).isEqualTo(1070);

        // An empty comment is refused before any ownership check, so this call changes nothing.
        JSONObject noComment = post(userId, "comment", ImmutableMap.of("id", returnId, "star", 5, "comment", ""));
        assertThat(noComment.toJSONString()).contains("请填写售后评论");
        // Another user gets the same not-found message as an id that doesn't exist.
        JSONObject otherUser = post(userId + 1, "comment", ImmutableMap.of("id", returnId, "star", 5, "comment", "很好"));
        assertThat(otherUser.toJSONString()).contains("入参id不存在");

        JSONObject ok = post(userId, "comment", ImmutableMap.of("id", returnId, "star", 5, "comment", "很好"));
        assertThat(ok.toJSONString()).contains("提交售后评价成功");
        java.util.Map<String, Object> row = returnRow(returnCode);
        assertThat(((Number) row.get("evaluate")).intValue()).isEqualTo(5);
        // The comment text is not written to remark, yet the list below still shows it.
        assertThat(row.get("remark")).isNull();
        JSONObject listed = post(userId, "list", ImmutableMap.of("page", 1, "limit", 10)).getJSONArray("data").getJSONObject(0);
        assertThat(listed.getString("comment")).isEqualTo("很好");
        // isShowComment is 1 once the return has been rated.
        assertThat(listed.getJSONObject("operations").getInteger("isShowComment")).isEqualTo(1);
    }

    @Test
    void detailOfATwoLineReturnNamesItsAllowedTypesAndLines() {
        // 订单与售后单都属用户 9001
        String returnCode = seedReturn(seedOrder("110001", null), 4000, 2);
        Long returnId = jdbc.queryForObject("select id from so_return where return_code = ?", Long.class, returnCode);

        JSONObject detail = post(9001, "detail", ImmutableMap.of("id", String.valueOf(returnId)));
        assertThat(detail).as("empty body").isNotNull();
        JSONObject data = detail.getJSONObject("data");
        // For a status 4000 return of type 2, exactly these two types are offered, in this order.
        assertThat(data.getJSONArray("allowModificationTypeList")).extracting(o -> ((JSONObject) o).getString("type") + ":" + ((JSONObject) o).getString("typeStr"))
                .containsExactly("3:退货退款", "4:换货");
        // The picture paths and per-line counts come straight from the so_return_item rows that
        // seedReturn wrote.
        assertThat(data.getJSONArray("returnProduct")).extracting(o -> ((JSONObject) o).getString("productCname") + "/" + ((JSONObject) o).getString("productPicPath")
                + "/" + ((JSONObject) o).getInteger("returnProductItemNum")).containsExactlyInAnyOrder("药A/a.png/1", "药B/b.png/1");
    }

    @Test
    void editLogisticsOnlyForPickUpReturns() {
        String orderCode = seedOrder("110001", null);
        long userId = 8_000_000L + System.nanoTime() % 1_000_000L;
        // Both returns are at status 4010. Only the type 3 one is marked as a pick-up by the
        // update below.
        String pickUp = seedReturn(orderCode, 4010, 3);
        String notPickUp = seedReturn(orderCode, 4010, 1);
        // One statement assigns the user to both returns and sets is_pick_up to 1 only where the
        // code matches pickUp.
        jdbc.update("update so_return set user_id = ?, is_pick_up = case when return_code = ? then 1 else 0 end where order_code = ?", userId, pickUp, orderCode);

        // The replies are not checked; the rows read afterwards carry the assertions.
        post(userId, "editLogistics", ImmutableMap.of("returnCode", pickUp, "courierNumber", "YT9", "deliveryCompanyId", "YT", "deliveryCompanyName", "圆通"));
        post(userId, "editLogistics", ImmutableMap.of("returnCode", notPickUp, "courierNumber", "YT9", "deliveryCompanyId", "YT", "deliveryCompanyName", "圆通"));

        java.util.Map<String, Object> sent = returnRow(pickUp);
        // Status goes from 4010 to 4030, and logistics_company takes deliveryCompanyName, not the
        // company id.
        assertThat(((Number) sent.get("return_status")).intValue()).isEqualTo(4030);
        assertThat(sent.get("courier_number")).isEqualTo("YT9");
        assertThat(sent.get("logistics_company")).isEqualTo("圆通");
        java.util.Map<String, Object> refused = returnRow(notPickUp);
        assertThat(((Number) refused.get("return_status")).intValue()).isEqualTo(4010);
        assertThat(refused.get("courier_number")).isNull();
    }
}
