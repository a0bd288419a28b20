/*
 * Checks paging of the return handling history endpoint. It seeds four history rows under a fresh
 * return code, one of them marked deleted and the others one minute apart, then reads them two per
 * page, newest first.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 协商历史分页 /order/soReturn/listPage（filters、sort、page、limit）
 */
class NegotiationHistoryPageJobTest extends OmsTestBase {

    /**
     * Builds the body by string concatenation; returnCode holds only letters, digits and hyphens
     * here, so it needs no escaping. The filters keep non-deleted rows of this return code, sorted
     * by createTime descending, with two rows per page and the newest rows on page 1.
     */
    private JSONObject page(String returnCode, int page) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        String body = "{\"filters\":{\"returnCode\":\"" + returnCode + "\",\"isDeleted\":0},\"sort\":[{\"field\":\"createTime\",\"asc\":false}],\"page\":" + page + ",\"limit\":2}";
        return JSON.parseObject(rest.postForObject("/order/soReturn/listPage", new HttpEntity<>(body, h), String.class));
    }

    @Test
    void pagesNewestFirst() {
        String returnCode = "H5-R" + System.nanoTime();
        jdbc.update("insert into so_return_handle_history (company_id,is_deleted,record_user_name,record_user_id,record_date,record_content,return_code,create_time) values"
                + " (2915,0,'buyer',1,now(),'[\"申请退货\"]',?,now() - interval 2 minute),(2915,0,'shop',2,now(),'[\"同意退货\"]',?,now() - interval 1 minute),"
                + " (2915,0,'cs',3,now(),'[\"已退款\"]',?,now()),(2915,1,'gone',4,now(),'[\"已删\"]',?,now())",
                returnCode, returnCode, returnCode, returnCode);

        JSONObject first = page(returnCode, 1);
        // Three rows pass the isDeleted filter, so limit 2 gives ceil(3/2) = 2 pages: cs and shop
        // on the first page, buyer on the second.
        assertThat(first.getLong("total")).isEqualTo(3L);
        assertThat(first.getLong("totalPages")).isEqualTo(2L);
        assertThat(first.getJSONArray("data")).extracting(r -> ((JSONObject) r).getString("recordUserName")).containsExactly("cs", "shop");
        assertThat(page(returnCode, 2).getJSONArray("data")).extracting(r -> ((JSONObject) r).getString("recordUserName")).containsExactly("buyer");
    }
}
