/*
 * Drives several support services through soa(service, method, params) and checks the JSON
 * envelope, plus the rows those services write. Fixture rows are inserted directly with jdbc under
 * company 2915, keyed by fresh ids or codes from h4User() and order(status). The member test
 * switches the CRM answer with per-user system properties and clears them in a finally block, so
 * later calls see no member. Error paths assert exact message texts, so changing a service's
 * wording breaks these tests.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Support services not yet run: freight template detail (FreightService.getFreightTemplateItem),
 * purchase-member fee (PurchaseMemberFeeService), prescription progress sync
 * (OrderPrescriptionProgressService.soPrescriptionProgressCodeSync), and the checks of the
 * list services whose good paths OrderSupportSoaJobTest covers.
 */
class OrderSupportMoreSoaJobTest extends H4SoaTestSupport {

    /**
     * One service name shared by the prescription-progress tests.
     */
    private static final String RX = "OrderPrescriptionProgressService";

    @Test
    void freightTemplateDetailGivesTheBasicRuleAndTheFreeShippingItem() {
        // The nanoTime suffix makes the name unique, so the lookup by name below returns exactly
        // this template's id.
        String name = "H4-FT-" + System.nanoTime();
        jdbc.update("INSERT INTO freight_template(company_id,is_deleted,merchant_id,name,template_type,charge_way,channel_mode,is_dft,is_available) "
                + "VALUES (2915,0,1,?,0,10,'B2C',0,1)", name);
        Long templateId = jdbc.queryForObject("SELECT id FROM freight_template WHERE name = ?", Long.class, name);
        // The template gets two items. The type 1 item carries a rule with unit costs 6 and 2. The
        // type 2 item has an empty rule. Both cover all regions.
        jdbc.update("INSERT INTO freight_template_item(company_id,is_deleted,merchant_id,freight_template_id,distribution_code,type,charge_way,template_type,freight_rule,distribution_region,is_available) "
                + "VALUES (2915,0,1,?,'10',1,10,0,'{\"underUnit\":1,\"underUnitCost\":6,\"perUnit\":1,\"perUnitCost\":2}','{\"code\":\"0\",\"all\":1}',1),"
                + "(2915,0,1,?,'10',2,10,0,'{}','{\"code\":\"0\",\"all\":1}',1)", templateId, templateId);

        JSONObject data = soa("FreightService", "getFreightTemplateItem", obj("userId", h4User(), "storeId", 11, "freightTemplateId", templateId,
                "provinceCode", 1, "cityCode", 2, "regionCode", 3)).getJSONObject("data");

        assertThat(data.getLong("freightTemplateId")).isEqualTo(templateId);
        JSONArray distribution = data.getJSONArray("distribution");
        // containsExactly also checks order, type 1 before type 2, which is why index 0 is read as
        // the basic rule.
        assertThat(distribution.stream().map(d -> ((JSONObject) d).getInteger("type"))).containsExactly(1, 2);
        JSONObject basic = distribution.getJSONObject(0);
        assertThat(basic.getBigDecimal("underUnitCost")).isEqualByComparingTo("6");
        assertThat(basic.getBigDecimal("perUnitCost")).isEqualByComparingTo("2");
        // no purchase-member rule: the user centre is not rebuilt here and knows no member
        assertThat(data.containsKey("purchase")).isFalse();

        // Only the template id is given, with no user, store or region codes, so the call fails
        // with the required-parameters message.
        assertThat(soa("FreightService", "getFreightTemplateItem", obj("freightTemplateId", templateId)).getString("errorMessage"))
                .isEqualTo("获取运费模板详情，必要参数不能为空");
    }

    /** 会员取 CRM（替代件按设置 crm.standin.member.{userId}.* 应答）：会员标签的内购运费规则与自提点；CRM 不认识的用户没有规则 */
    @Test
    void purchaseMemberFeeOfAMemberOfTheCrm() {
        // Two fresh ids: the first is the user, and the second serves as the member label id that
        // the purchase_member row is keyed on.
        long user = h4User(), label = h4User();
        jdbc.update("INSERT INTO purchase_member (company_id, is_deleted, free_shipping, delivery_fee, purchase_member_id) VALUES (2915, 0, 99, 6, ?)", label);
        // The free-pick row links to this rule row's own id, not to the label id.
        Long rule = jdbc.queryForObject("SELECT id FROM purchase_member WHERE purchase_member_id = ?", Long.class, label);
        jdbc.update("INSERT INTO purchase_member_free_pick (company_id, is_deleted, free_pick, purchase_member_id) VALUES (2915, 0, 'PICK-1', ?)", rule);
        // These per-user properties make the CRM lookup answer with this user and label. Because
        // they are cleared in the finally block, a failed assertion cannot leak them into later
        // calls.
        System.setProperty("crm.standin.member." + user + ".id", String.valueOf(user));
        System.setProperty("crm.standin.member." + user + ".memberLabelId", String.valueOf(label));
        try {
            JSONObject data = soa("PurchaseMemberFeeService", "getPurchaseFeeByUserId", obj("userId", user, "channelCode", "110001")).getJSONObject("data");
            // Fee 6 and pick point PICK-1 come from the rule rows inserted above for the label.
            assertThat(data.getBigDecimal("deliveryFee")).isEqualByComparingTo("6");
            assertThat(data.getJSONArray("freePickList")).containsExactly("PICK-1");
        } finally {
            System.clearProperty("crm.standin.member." + user + ".id");
            System.clearProperty("crm.standin.member." + user + ".memberLabelId");
        }
        // This fresh user has no properties set, so the CRM knows no member; the call still
        // succeeds but returns null data.
        JSONObject out = soa("PurchaseMemberFeeService", "getPurchaseFeeByUserId", obj("userId", h4User(), "channelCode", "110001"));
        assertThat(out.getBoolean("flag")).isTrue();
        assertThat(out.get("data")).isNull();

        // Each required parameter is checked on its own: a missing channel code and a missing user
        // id give different messages.
        assertThat(soa("PurchaseMemberFeeService", "getPurchaseFeeByUserId", obj("userId", h4User())).getString("errorMessage"))
                .isEqualTo("内购会员获取内购运费配置, 参数渠道code不能为空");
        assertThat(soa("PurchaseMemberFeeService", "getPurchaseFeeByUserId", obj("channelCode", "110001")).getString("errorMessage"))
                .isEqualTo("内购会员获取内购运费配置, 参数会员id不能为空");
    }

    @Test
    void prescriptionApprovalIsRecordedOnTheRxAndThePharmacistCheck() {
        // Long.valueOf(code) also uses the code as the rx row id, so the code from order(1030)
        // must parse as a long or the insert throws.
        String code = order(1030);
        jdbc.update("INSERT INTO so_order_rx(company_id,is_deleted,id,order_code,prescription_audit_status) VALUES (2915,0,?,?,0)", Long.valueOf(code), code);
        // pharmacist_check starts at 0, so the value 2 asserted later can only come from the sync.
        jdbc.update("INSERT INTO so_ordonnance_check(company_id,is_deleted,order_code,check_type,pharmacist_check) VALUES (2915,0,?,1,0)", code);

        JSONObject out = soa(RX, "soPrescriptionProgressCodeSync", obj("orderCode", code, "prescriptionProgressCode", 6,
                "prescriptionProgressDesc", "审方通过", "prescriptionProgressTime", "2026-12-19 01:00:00",
                "prescriptionUrl", "http://rx/h4.png", "thirdPrescriptionId", "H4-TP-" + code));

        // On success `data` is the boolean true, not an object.
        assertThat(out.getBoolean("data")).isTrue();
        // containsExactly(6) shows one progress row per sync, with the code sent.
        assertThat(jdbc.queryForList("SELECT prescription_progress_code FROM so_prescription_progress WHERE order_code = ?", Integer.class, code))
                .containsExactly(6);
        Map<String, Object> rx = jdbc.queryForMap("SELECT prescription_audit_status, prescription_url, third_prescription_id FROM so_order_rx WHERE order_code = ?", code);
        // Progress 6 moves the rx audit status from 0 to 2 and stores the URL and third-party id
        // sent with it.
        assertThat(rx.get("prescription_audit_status")).isEqualTo(2);
        assertThat(rx.get("prescription_url")).isEqualTo("http://rx/h4.png");
        assertThat(rx.get("third_prescription_id")).isEqualTo("H4-TP-" + code);
        assertThat(jdbc.queryForObject("SELECT pharmacist_check FROM so_ordonnance_check WHERE order_code = ?", Integer.class, code)).isEqualTo(2);

        // after an approval no later progress is taken
        assertThat(soa(RX, "soPrescriptionProgressCodeSync", obj("orderCode", code, "prescriptionProgressCode", 4,
                "prescriptionProgressDesc", "x", "prescriptionProgressTime", "2026-12-19 02:00:00")).getString("errorMessage"))
                .isEqualTo("该订单的申请处方已审方通过");
    }

    @Test
    void prescriptionRejectionFailsTheRxRejectsPendingReturnsAndRecordsTheReason() {
        // The order starts with an rx at audit status 0 and a return at status 4000, so the
        // rejection can be seen changing both.
        String code = order(1030);
        jdbc.update("INSERT INTO so_order_rx(company_id,is_deleted,id,order_code,prescription_audit_status) VALUES (2915,0,?,?,0)", Long.valueOf(code), code);
        jdbc.update("INSERT INTO so_return(company_id,is_deleted,order_code,return_code,return_status) VALUES (2915,0,?,?,4000)", code, "H4-RT-" + code);

        JSONObject out = soa(RX, "soPrescriptionProgressCodeSync", obj("orderCode", code, "prescriptionProgressCode", 3,
                "prescriptionProgressDesc", "医生驳回", "prescriptionProgressTime", "2026-12-19 01:00:00", "rejectReason", "no"));

        assertThat(out.getBoolean("data")).isTrue();
        // Progress 3 sets the rx audit status to 3.
        assertThat(jdbc.queryForObject("SELECT prescription_audit_status FROM so_order_rx WHERE order_code = ?", Integer.class, code)).isEqualTo(3);
        Map<String, Object> ret = jdbc.queryForMap("SELECT return_status, audit_reason FROM so_return WHERE order_code = ?", code);
        // The return moves from 4000 to 4020. Its audit reason is a fixed text, not the
        // rejectReason "no" that was sent.
        assertThat(ret.get("return_status")).isEqualTo(4020);
        assertThat(ret.get("audit_reason")).isEqualTo("开方超时或失败");
        // The cancel reason on the order is the progress description. The order is also flagged
        // cancelled, with a reason id and a cancel date.
        assertThat(so(code, "define_cancel_reason")).isEqualTo("医生驳回");
        assertThat(so(code, "order_cancel_reason_id")).isNotNull();
        assertThat(so(code, "is_cancelled")).isEqualTo(1);
        assertThat(so(code, "order_cancel_date")).isNotNull();

        // the same progress twice, and a missing field
        assertThat(soa(RX, "soPrescriptionProgressCodeSync", obj("orderCode", code, "prescriptionProgressCode", 3,
                "prescriptionProgressDesc", "医生驳回", "prescriptionProgressTime", "2026-12-19 01:00:00")).getString("errorMessage"))
                .isEqualTo("该订单对应的申请处方进度已存在");
        // With only orderCode and the progress code, the description and time are missing, so the
        // sync fails; only the flag is asserted.
        assertThat(soa(RX, "soPrescriptionProgressCodeSync", obj("orderCode", code, "prescriptionProgressCode", 3)).getBoolean("flag")).isFalse();
    }

    @Test
    void listServicesCheckTheirArguments() {
        // a missing category list comes back as a business error inside a success answer
        JSONObject codes = soa("OrderCodeSoaService", "listByCategorys", obj());
        // Empty params return code 080029 inside `data`, with the message naming the missing
        // field.
        assertThat(codes.getJSONObject("data").getString("code")).isEqualTo("080029");
        assertThat(codes.getJSONObject("data").getString("message")).isEqualTo("categorys");

        JSONObject promotions = soa("PromotionItemService", "querySoPromotionItemList", obj());
        // This service reports a missing order code as top-level code "-1" with its message.
        assertThat(promotions.getString("code")).isEqualTo("-1");
        assertThat(promotions.getString("errorMessage")).isEqualTo("订单编号不能为空");

        // no matching channel config: success without data
        JSONObject third = soa("ThirdChannelConfigService", "queryThirdChannelConfig", obj("channelCode", "H4-NONE", "productCode", "P", "planCode", "PL"));
        // An unknown channel code yields a successful envelope with null data, not an error.
        assertThat(third.getBoolean("flag")).isTrue();
        assertThat(third.get("data")).isNull();
    }
}
