/*
 * Resets three area rows, a province and two cities under it, before every test, then queries the
 * area list, tree and select endpoints. list and listTree take a filters object in a POST body,
 * while select is a GET with a name query parameter. The assertions depend on the answers being
 * ordered CITY_A before CITY_B and on the field names each endpoint uses.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W2 区域查询 /public/area/list、/listTree、/select
 */
class PublicAreaJobTest extends OmsTestBase {

    /**
     * All test codes lie between PROVINCE and PROVINCE + 9, the range that rows deletes before
     * inserting.
     */
    static final long PROVINCE = 7107000001L;
    static final long CITY_A = 7107000002L;
    static final long CITY_B = 7107000003L;

    @BeforeEach
    void rows() {
        // Deleting first lets the inserts run before every test without duplicate codes.
        jdbc.update("delete from area where code between ? and ?", PROVINCE, PROVINCE + 9);
        jdbc.update("insert into area(code, parent_code, name, level, ext_field1) values (?,?,?,?,?)", PROVINCE, null, "T7省", 1, "P");
        jdbc.update("insert into area(code, parent_code, name, level, ext_field1) values (?,?,?,?,?)", CITY_A, PROVINCE, "T7甲市", 2, "A");
        jdbc.update("insert into area(code, parent_code, name, level, ext_field1) values (?,?,?,?,?)", CITY_B, PROVINCE, "T7乙市", 2, "B");
    }

    private JSONObject post(String path, Map<String, Object> filters) {
        // Wraps the filters under a filters key, the body shape both POST endpoints are called
        // with.
        return JSON.parseObject(rest.postForObject(path, Map.of("filters", filters), String.class));
    }

    @Test
    void listChildrenOfProvince() {
        JSONObject r = post("/public/area/list", Map.of("parentCode", PROVINCE));

        assertThat(r.getString("code")).isEqualTo("0");
        JSONArray data = r.getJSONArray("data");
        assertThat(data).hasSize(2);
        assertThat(data.getJSONObject(0).getLong("code")).isEqualTo(CITY_A);
        assertThat(data.getJSONObject(0).getString("name")).isEqualTo("T7甲市");
        // The list answer names the parent field parentcode in lower case.
        assertThat(data.getJSONObject(0).getLong("parentcode")).isEqualTo(PROVINCE);
        assertThat(data.getJSONObject(1).getLong("code")).isEqualTo(CITY_B);
    }

    @Test
    void treeOfProvinceHoldsItsCities() {
        JSONObject r = post("/public/area/listTree", Map.of("code", PROVINCE));

        JSONArray data = r.getJSONArray("data");
        assertThat(data).hasSize(1);
        // Reads the codes of the province's children in response order.
        List<Long> children = data.getJSONObject(0).getJSONArray("children").stream()
                .map(o -> ((JSONObject) o).getLong("code")).toList();
        assertThat(children).containsExactly(CITY_A, CITY_B);
    }

    @Test
    void selectByNameGivesChosenFieldsAndUnknownParentGivesNone() {
        // T7乙 matches only T7乙市 among the seeded rows.
        JSONObject r = JSON.parseObject(rest.getForObject("/public/area/select?name=T7乙&ut=x", String.class));
        JSONArray data = r.getJSONArray("data");
        assertThat(data).hasSize(1);
        assertThat(data.getJSONObject(0).getLong("code")).isEqualTo(CITY_B);
        assertThat(data.getJSONObject(0).getString("extField1")).isEqualTo("B");
        // select returns only chosen fields, so parentCode is absent while extField1 is present.
        assertThat(data.getJSONObject(0)).doesNotContainKey("parentCode");

        // PROVINCE + 9 lies in the cleared range and has no rows, so its child list is empty.
        assertThat(post("/public/area/list", Map.of("parentCode", PROVINCE + 9)).getJSONArray("data")).isEmpty();
    }
}
