/*
 * Drives the after-sale reason dictionary, the return negotiation history endpoints and the
 * freight endpoints through the HTTP client with a fixed userId header, after seeding the needed
 * rows with JDBC. Each test builds codes or store ids from System.nanoTime so its rows can be told
 * apart from those of other runs. Replies are parsed with fastjson and checked field by field, and
 * writes are confirmed by reading the table back. The freight tests show how a store's default
 * template and its items yield distributionFree, postageFree and upMoney, and how per-distance and
 * per-piece rules price the child orders of two stores.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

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
 * 售后原因字典，协商历史，运费与运费模板
 */
class FrontDictFreightJobsTest extends OmsTestBase {

    /**
     * Every request carries userId 9101, the same id the buyer's history row is written with
     * below.
     */
    private HttpHeaders headers() {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.set("userId", "9101");
        return h;
    }

    /**
     * Uses exchange rather than postForObject so the custom headers go with the request; an empty
     * reply body gives null.
     */
    private JSONObject post(String uri, String body) {
        String s = rest.exchange(uri, HttpMethod.POST, new HttpEntity<>(body, headers()), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    private JSONObject get(String uri) {
        String s = rest.exchange(uri, HttpMethod.GET, new HttpEntity<>(headers()), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    /**
     * The prefix plus nanoTime gives a type or return code that other runs do not share.
     */
    private String run() {
        return "T1-" + System.nanoTime();
    }

    @Test
    void reasonItemsOfAType() {
        String typeCode = run();
        jdbc.update("insert into dict_bu_config (company_id,is_deleted,class_code,class_name,type_code,type_name,is_disabled) values (2915,0,'RETURN','退货',?,'退货原因',0)", typeCode);
        // The generated id is read back so the four items can point at this config.
        Long configId = jdbc.queryForObject("select id from dict_bu_config where type_code = ?", Long.class, typeCode);
        // Item 3 is disabled and item 4 is deleted, so only items 1 and 2 are expected in the
        // list.
        jdbc.update("insert into dict_bu_config_item (company_id,is_deleted,dict_bu_config_id,item_code,item_desc,is_disabled) values"
                + " (2915,0,?,'1','质量问题',0),(2915,0,?,'2','发错货',0),(2915,0,?,'3','停用',1),(2915,1,?,'4','已删',0)",
                configId, configId, configId, configId);

        JSONObject data = get("/front/dictBuConfig/reason/item/list?typeCode=" + typeCode).getJSONObject("data");
        assertThat(data.getString("typeCode")).isEqualTo(typeCode);
        assertThat(data.getJSONArray("itemList")).extracting(i -> ((JSONObject) i).getString("itemDesc")).containsExactlyInAnyOrder("质量问题", "发错货");

        // An empty typeCode gets no data; the null check also covers an empty reply body.
        JSONObject blank = get("/front/dictBuConfig/reason/item/list?typeCode=");
        assertThat(blank == null ? null : blank.get("data")).isNull();
    }

    @Test
    void negotiationHistoryListAddUpdateDelete() {
        String returnCode = run();
        // The buyer row is created a minute earlier than the shop row, and the list is expected
        // newest first, so shop comes before buyer.
        jdbc.update("insert into so_return_handle_history (company_id,is_deleted,record_user_name,record_user_id,record_date,record_content,return_code,create_time) values"
                + " (2915,0,'buyer',9101,now(),'[\"申请退货\",\"质量问题\"]',?,now() - interval 1 minute),(2915,0,'shop',1,now(),'[\"同意退货\"]',?,now())",
                returnCode, returnCode);

        JSONArray list = post("/order/soReturn/handleHistory", "{\"returnCode\":\"" + returnCode + "\"}").getJSONArray("data");
        assertThat(list).extracting(h -> ((JSONObject) h).getString("recordUserName")).containsExactly("shop", "buyer");
        // record_content is stored as a JSON array string; the reply splits it into
        // recordContentList.
        assertThat(list.getJSONObject(1).getJSONArray("recordContentList")).containsExactly("申请退货", "质量问题");
        // A body without returnCode is refused with the message checked here.
        assertThat(post("/order/soReturn/handleHistory", "{}").getString("message")).isEqualTo("售后编码为空");

        // The add reply's data is the new row id, which the update, get and delete calls that
        // follow reuse.
        Long id = post("/order/soReturn/add", "{\"returnCode\":\"" + returnCode + "\",\"recordUserName\":\"cs\",\"recordContent\":\"[\\\"补充凭证\\\"]\"}").getLong("data");
        assertThat(jdbc.queryForMap("select record_user_name, record_content from so_return_handle_history where id = ?", id))
                .containsEntry("record_user_name", "cs").containsEntry("record_content", "[\"补充凭证\"]");

        post("/order/soReturn/update", "{\"id\":" + id + ",\"recordContent\":\"[\\\"已补充\\\"]\"}");
        assertThat(get("/order/soReturn/getById?id=" + id).getJSONObject("data").getString("recordContent")).isEqualTo("[\"已补充\"]");

        // Delete takes a JSON array of ids and only sets is_deleted to 1, so the row can still be
        // read afterwards.
        post("/order/soReturn/delete", "[" + id + "]");
        assertThat(jdbc.queryForObject("select is_deleted from so_return_handle_history where id = ?", Integer.class, id)).isEqualTo(1);
    }

    @Test
    void freightOfStoresFromTheirDefaultTemplates() {
        // Doubling the nanoTime remainder gives an even id, pairing it with the odd s1 + 1; s1 - 1
        // is used later as a store without a template.
        long s1 = 9_101_000_000L + (System.nanoTime() % 100_000_000L) * 2;
        long s2 = s1 + 1;
        // Both are default, available O2O templates: s1 has free shipping from 99 with upMoney 20,
        // s2 has no postage_free and upMoney 0.
        jdbc.update("insert into freight_template (company_id,is_deleted,merchant_id,name,channel_mode,is_dft,is_available,postage_free,up_money,store_org_info_id) values"
                + " (2915,0,1,?,'O2O',1,1,99,20,?),(2915,0,1,?,'O2O',1,1,null,0,?)", "T1-A" + s1, s1, "T1-B" + s1, s2);
        // Insert-select writes one item per template under distribution code 10; the if gives the
        // s1 template a defaultPrice of 8 and the s2 template 5.
        jdbc.update("insert into freight_template_item (company_id,is_deleted,merchant_id,freight_template_id,distribution_code,freight_rule,is_available)"
                + " select 2915,0,1,id,10,if(store_org_info_id = ?,'{\"defaultPrice\":8}','{\"defaultPrice\":5}'),1 from freight_template where store_org_info_id in (?,?)",
                s1, s1, s2);

        // For one store the reply is a one-element list whose distributionFree is the item's
        // defaultPrice and whose postageFree and upMoney come from the template.
        JSONArray one = get("/freight/queryFreight?storeId=" + s1).getJSONArray("data");
        assertThat(one).hasSize(1);
        assertThat(one.getJSONObject(0).getBigDecimal("distributionFree")).isEqualByComparingTo("8");
        assertThat(one.getJSONObject(0).getBigDecimal("postageFree")).isEqualByComparingTo("99");
        assertThat(one.getJSONObject(0).getBigDecimal("upMoney")).isEqualByComparingTo("20");

        // The SOA form wraps the input in data beside a companyId and takes a list of store ids,
        // returning one row per store.
        String both = rest.postForObject("/soa/ody.soa.oms.FreightService/queryFreight",
                new HttpEntity<>("{\"companyId\":2915,\"data\":{\"storeIds\":[" + s1 + "," + s2 + "]}}", headers()), String.class);
        List<JSONObject> rows = JSON.parseObject(both).getJSONArray("data").toJavaList(JSONObject.class);
        assertThat(rows).extracting(r -> r.getLong("storeId") + ":" + r.getBigDecimal("distributionFree").intValue())
                .containsExactlyInAnyOrder(s1 + ":8", s2 + ":5");

        // 没有模板的店铺：运费为 0
        JSONObject none = get("/freight/queryFreight?storeId=" + (s1 - 1)).getJSONArray("data").getJSONObject(0);
        assertThat(none.getBigDecimal("distributionFree")).isEqualByComparingTo("0");

        // The page query nests paging inside data and filters by the template name.
        JSONObject page = post("/freight/findFreightTemplatePage", "{\"data\":{\"name\":\"T1-A" + s1 + "\",\"currentPage\":1,\"itemsPerPage\":10}}");
        assertThat(page.getJSONObject("data").getJSONArray("listObj")).extracting(t -> ((JSONObject) t).getString("name")).contains("T1-A" + s1);
    }

    @Test
    void freightBySoOfTwoStoresFromTheirTemplates() {
        // 运费需要：门店默认模板 + 模板明细（配送方式编码）+ 当前语言下可用的配送方式
        String code = "F2-" + System.nanoTime();
        // Same even/odd pairing: o2oStore gets the O2O distance template and zoneStore the B2C
        // per-piece one.
        long o2oStore = 9_202_000_000L + (System.nanoTime() % 100_000_000L) * 2;
        long zoneStore = o2oStore + 1;
        // The distribution mode row ties the shipping code to language zh_CN; the request below
        // sends Accept-Language zh-CN to match it.
        jdbc.update("insert into distribution_mode_item (company_id,is_deleted,shipping_code,distribution_mode,is_available,language) values (2915,0,?,'快递',1,'zh_CN')", code);
        // Template A is type 1, charge_way 200, O2O; template B is type 0, charge_way 10, B2C with
        // free shipping from 99.
        jdbc.update("insert into freight_template (company_id,is_deleted,merchant_id,name,template_type,charge_way,channel_mode,is_dft,is_available,postage_free,up_money,store_org_info_id) values"
                + " (2915,0,1,?,1,200,'O2O',1,1,null,0,?),(2915,0,1,?,0,10,'B2C',1,1,99,0,?)", code + "-A", o2oStore, code + "-B", zoneStore);
        // Each item finds its template by a subquery on the store id: the distance rule charges 8
        // for the first 3 and 2 for each further 1, the zone rule charges 6 for the first unit and
        // 2 for each further unit over a region marked all.
        jdbc.update("insert into freight_template_item (company_id,is_deleted,merchant_id,freight_template_id,distribution_code,type,charge_way,freight_rule,distribution_region,is_available) values"
                + " (2915,0,1,(select id from freight_template where store_org_info_id = ?),?,null,200,'{\"defaultPrice\":8,\"defaultDistance\":3,\"addDistance\":1,\"addDisPrice\":2}',null,1),"
                + " (2915,0,1,(select id from freight_template where store_org_info_id = ?),?,1,10,'{\"underUnit\":1,\"underUnitCost\":6,\"perUnit\":1,\"perUnitCost\":2}','{\"code\":\"0\",\"all\":1}',1)",
                o2oStore, code, zoneStore, code);

        // Both child orders share these two lines: 3 pieces worth 50 in all, below the 99
        // threshold.
        String items = "\"orderItemList\":[{\"productItemAmount\":30,\"productItemNum\":2},{\"productItemAmount\":20,\"productItemNum\":1}]";
        // Only the O2O child order carries a distance (5000); the zone one is priced from the
        // province, city and region codes.
        String body = "{\"companyId\":2915,\"data\":{\"provinceCode\":1,\"cityCode\":2,\"regionCode\":3,\"userId\":9101,\"childOrderList\":["
                + "{\"id\":1,\"merchantId\":1,\"storeId\":" + o2oStore + ",\"distance\":5000," + items + "},"
                + "{\"id\":2,\"merchantId\":1,\"storeId\":" + zoneStore + "," + items + "}]}}";
        HttpHeaders h = headers();
        h.set(HttpHeaders.ACCEPT_LANGUAGE, "zh-CN");
        // Each reply row carries the child order id and a list of per-merchant freight results, of
        // which only the first entry is checked.
        JSONArray data = JSON.parseObject(rest.exchange("/freight/findFreightBySo", HttpMethod.POST, new HttpEntity<>(body, h), String.class).getBody()).getJSONArray("data");
        // O2O 按距离：5km，首 3km 8 元，每超 1km 加 2 元 = 12；分区按件：3 件，首件 6 元，续件 2 元 = 10（未满 99 包邮）
        assertThat(data).extracting(r -> ((JSONObject) r).getLong("id") + ":" + ((JSONObject) r).getJSONArray("merchantProductFreightCalcResultDTO").getJSONObject(0).getString("distributionCode")
                + ":" + ((JSONObject) r).getJSONArray("merchantProductFreightCalcResultDTO").getJSONObject(0).getBigDecimal("totalFreight").intValue())
                .containsExactly("1:" + code + ":12", "2:" + code + ":10");

        // Without provinceCode the SOA call is refused, with the reason in errorMessage.
        String missing = rest.postForObject("/soa/ody.soa.oms.FreightService/findFreightBySo",
                new HttpEntity<>("{\"companyId\":2915,\"data\":{\"cityCode\":2,\"regionCode\":3}}", headers()), String.class);
        assertThat(JSON.parseObject(missing).getString("errorMessage")).isEqualTo("provinceCode不能为空");
    }
}
