/*
 * Logs into the Dataway admin UI, saves and publishes a DataQL API that reads order_status by
 * order code, then calls the published path as a plain JSON client. The cookie from login must
 * accompany the save and publish calls; the final call carries none. The order row is inserted
 * first so the query has a known status, 1060, to return.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * Dataway（Hasor）：经管理接口 /interface-ui 登录、保存并发布一个 DataQL 接口（按订单号查主库的订单状态），再按它的路径调用
 */
class DatawayJobTest extends OmsTestBase {

    private JSONObject post(String uri, String body, HttpHeaders headers) {
        return JSON.parseObject(rest.postForObject(uri, new HttpEntity<>(body, headers), String.class));
    }

    @Test
    void publishedDataqlApiAnswersFromTheMainDatabase() {
        String orderCode = "T7-DW-" + System.nanoTime();
        // Minimal so row with status 1060, which the published query must return.
        jdbc.update("insert into so (company_id, is_deleted, order_code, order_status) values (2915, 0, ?, 1060)", orderCode);

        HttpHeaders form = new HttpHeaders();
        form.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        String cookie = rest.postForEntity("/interface-ui/login", new HttpEntity<>("userName=admin&userPassword=admin", form), String.class)
                .getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];
        HttpHeaders admin = new HttpHeaders();
        admin.setContentType(MediaType.APPLICATION_JSON);
        admin.add(HttpHeaders.COOKIE, cookie);
        // A per-run path so each run publishes a new API.
        String path = "/api/t7/status" + System.nanoTime();
        // id -1 asks the UI to create a new API; the DataQL binds code from the request body and
        // returns order_status.
        JSONObject saved = post("/interface-ui/api/save-api?id=-1", JSON.toJSONString(Map.of("id", "-1", "select", "POST", "apiPath", path,
                "comment", "订单状态", "codeType", "DataQL", "optionInfo", Map.of(), "headerData", new Object[0], "requestBody", "{}",
                "codeValue", "var q = @@sql(code)<% select order_status from so where order_code = #{code} %>;\nreturn q(${code});")), admin);
        // The new API's id comes back in result and is needed for publish.
        String id = saved.getString("result");
        assertThat(post("/interface-ui/api/publish?id=" + id, "{\"id\":\"" + id + "\"}", admin).getBoolean("result")).isTrue();

        HttpHeaders json = new HttpHeaders();
        json.setContentType(MediaType.APPLICATION_JSON);
        JSONObject answer = post(path, "{\"code\":\"" + orderCode + "\"}", json);
        // as() shows the whole answer when success is false.
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getInteger("value")).isEqualTo(1060);
    }
}
