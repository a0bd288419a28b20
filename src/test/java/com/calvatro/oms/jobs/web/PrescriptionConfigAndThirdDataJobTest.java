/*
 * Posts raw JSON bodies to the prescription configuration endpoint and to six third-party lookup
 * endpoints. It checks the code field of each answer and, for the disease query, an empty data
 * array. The prescription test sends a list with a repeated SKU and an empty list. The lookup test
 * loops over endpoint and body pairs and ends by expecting the product limit query to fail.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W9 人工下单的可开方疾病 /manualOrder/storePrescriptionConfiguration（远程医疗）；
 * W10 人工下单的三方数据查询 /thirdData/*（用户、商品、库存、合同、地址）：远程服务未重建，应答为空
 */
class PrescriptionConfigAndThirdDataJobTest extends OmsTestBase {

    /**
     * Sends the body as a string with an explicit JSON content type, so the exact text, including
     * repeated items and array bodies, reaches the server as written.
     */
    private String post(String uri, String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject(uri, new HttpEntity<>(body, h), String.class);
    }

    @Test
    void diseasesOfTheProductsComeFromTheTelemedicineServer() {
        // H5-102 appears twice; the answer is still success with an empty list.
        JSONObject r = JSON.parseObject(post("/manualOrder/storePrescriptionConfiguration", "{\"skuIds\":[\"H5-102\",\"H5-101\",\"H5-102\"]}"));
        assertThat(r.getString("code")).isEqualTo("0");
        assertThat(r.getJSONArray("data")).isEmpty();

        // 没有商品：800154
        assertThat(JSON.parseObject(post("/manualOrder/storePrescriptionConfiguration", "{\"skuIds\":[]}")).getString("code")).isEqualTo("800154");
    }

    @Test
    void thirdDataLookupsRun() {
        // Each pair is an endpoint name under /thirdData/ and its request body;
        // merchantProductVirtualStore takes an array, the others an object.
        String[][] calls = {
                {"userList", "{\"currentPage\":1,\"itemsPerPage\":10,\"userName\":\"H5\"}"},
                {"merchantProductList", "{\"merchantId\":1,\"storeId\":2,\"currentPage\":1,\"itemsPerPage\":10}"},
                {"merchantProductVirtualStore", "[{\"storeId\":1,\"mpId\":2},{\"storeId\":1,\"mpId\":3}]"},
                {"queryContractByParam", "{}"},
                {"queryDefaultAddress", "{\"userId\":1}"},
                {"queryAddressList", "{\"userId\":1}"}};
        for (String[] c : calls) {
            JSONObject r = JSON.parseObject(post("/thirdData/" + c[0], c[1]));
            // as(c[0]) puts the failing endpoint's name in the assertion message.
            assertThat(r.getString("code")).as(c[0]).isEqualTo("0");
        }
        // 商品中心没有这些商品：限购查询报错
        assertThat(JSON.parseObject(post("/thirdData/getManualOrderProductInfoLimit", "{\"mpidList\":[1,2]}")).getString("code")).isEqualTo("-1");
    }
}
