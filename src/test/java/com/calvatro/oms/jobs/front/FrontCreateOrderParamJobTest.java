/*
 * Exercises the create-order-parameter query endpoint over HTTP against rows seeded with JDBC
 * under a random store id. The endpoint is posted twice in unread mode and once in full mode, and
 * the flag column is read back between calls to show that the rows handed out are marked as read.
 * A request with no store id is checked last for its error reply.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 下单参数查询 /order/query/listCreateOrderParam：未读的取出并标为已读，全量模式按流水号前缀取当天的
 */
class FrontCreateOrderParamJobTest extends OmsTestBase {

    /**
     * Posts the raw JSON body with a JSON content type and parses the reply; an empty reply body
     * gives null.
     */
    private JSONObject post(String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        String s = rest.postForObject("/order/query/listCreateOrderParam", new HttpEntity<>(body, h), String.class);
        return s == null ? null : JSON.parseObject(s);
    }

    @Test
    void unreadParamsAreHandedOutOnce() {
        // The random offset makes the store id differ between runs, so rows left by earlier runs
        // don't match the store_id filters below.
        long storeId = 9_105_000_000L + ThreadLocalRandom.current().nextInt(1_000_000_000);
        // Two rows with flag 0 (TS001, TS002) and one already at flag 2 (WD003); only the two
        // flag-0 rows are expected from the unread query.
        jdbc.update("insert into so_create_param (company_id,is_deleted,input_param,store_id,equip_code,seq_no,flag,create_time) values"
                + " (2915,0,?,?,'EQ1','TS001',0,now()),(2915,0,?,?,'EQ1','TS002',0,now()),(2915,0,?,?,'EQ1','WD003',2,now())",
                "{\"orderCode\":\"H5-P1\"}", storeId, "{\"orderCode\":\"H5-P2\"}", storeId, "{\"orderCode\":\"H5-P3\"}", storeId);

        String unread = "{\"storeId\":" + storeId + ",\"queryMode\":0,\"equipCode\":\"EQ1\"}";
        assertThat(post(unread).getJSONArray("data")).extracting(d -> ((JSONObject) d).getString("orderCode")).containsExactlyInAnyOrder("H5-P1", "H5-P2");
        // After the first unread call every row of the store has flag 2, including the two just
        // handed out.
        assertThat(jdbc.queryForList("select flag from so_create_param where store_id = ?", Integer.class, storeId)).containsOnly(2);
        assertThat(post(unread).getJSONArray("data")).isEmpty();

        // Full mode with seqNo TS matches TS001 and TS002 by prefix whatever their flag, so the
        // already-read rows come back again while WD003 stays out.
        JSONObject all = post("{\"storeId\":" + storeId + ",\"queryMode\":1,\"seqNo\":\"TS\"}");
        assertThat(all.getJSONArray("data")).extracting(d -> ((JSONObject) d).getString("orderCode")).containsExactlyInAnyOrder("H5-P1", "H5-P2");

        // 没有门店：不查，答复检查的消息
        JSONObject refused = post("{\"queryMode\":1}");
        assertThat(refused.getString("code")).isEqualTo("-1");
        assertThat(refused.getString("message")).contains("storeId");
    }
}
