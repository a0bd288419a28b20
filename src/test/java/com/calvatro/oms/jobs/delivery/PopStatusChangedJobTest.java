/*
 * Sends two signed POP status callbacks for a seeded O2O order, status 4 and then 5. It checks
 * that the package ends at 3040 and that the app logged a POP sync for the order with actionType 8
 * and status 0. The channel lists in InitializedSoConstant are static and shared, so the test
 * swaps in one-element lists holding its random channel. It restores the saved lists in finally,
 * even when an assertion fails. Standard output is captured so the log line can be read.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

/**
 * POP 物流状态回调 POST /open/pop/statusChanged：列入三方渠道的 O2O 订单先取货（4）后送达（5），包裹置为已送达，送达推给 POP
 */
@ExtendWith(OutputCaptureExtension.class)
class PopStatusChangedJobTest extends OmsTestBase {

    /**
     * The same secret the endpoint uses, so PopSignUtil produces signs it accepts.
     */
    @Value("${api.pop.userSecret}")
    private String popSecret;

    @Test
    void deliveredAfterPickedIsAcceptedAndPushedToPop(CapturedOutput output) {
        // PS plus the clock's last digits, a channel that appears in no list until it is added
        // below.
        String channel = "PS" + System.nanoTime() % 1_000_000L;
        String orderCode = "PS-" + System.nanoTime();
        // The order's sys_source is the test channel, which is what ties the callback's platform
        // to this order.
        jdbc.update("insert into so(order_code, out_order_code, order_status, store_id, sys_source, company_id, is_deleted) values (?,?,1050,5,?,2915,0)",
                orderCode, "OUT-" + orderCode, channel);
        jdbc.update("insert into so_item(order_code, code, product_item_num, un_delivery_num, un_do_num, company_id, is_deleted) values (?,'SKU-A',1,1,1,2915,0)", orderCode);
        jdbc.update("insert into so_package(order_code, package_code, package_status, company_id, is_deleted) values (?,?,3010,2915,0)", orderCode, orderCode + "-P");
        List<String> savedO2o = InitializedSoConstant.ALL_O2O_CHANNELS;
        List<String> savedThird = InitializedSoConstant.JZT_THIRD_CHANNELS;
        // Listing the channel as both O2O and third-party is what lets the callback handle this
        // order.
        InitializedSoConstant.ALL_O2O_CHANNELS = List.of(channel);
        InitializedSoConstant.JZT_THIRD_CHANNELS = List.of(channel);
        try {
            // Status 4 is sent before 5, so the delivered update follows pick-up.
            assertThat(statusChanged(channel, orderCode, 4).getBoolean("success")).isTrue();
            assertThat(statusChanged(channel, orderCode, 5).getBoolean("success")).isTrue();
        } finally {
            InitializedSoConstant.ALL_O2O_CHANNELS = savedO2o;
            InitializedSoConstant.JZT_THIRD_CHANNELS = savedThird;
        }
        assertThat(jdbc.queryForObject("select package_status from so_package where order_code = ?", Integer.class, orderCode)).isEqualTo(3040);
        // .* skips whatever the sync result holds between 结果: and status 0.
        assertThat(output.getOut()).containsPattern("POP 订单状态同步 订单号:" + orderCode + " actionType:8 结果:.*\"status\":0");
    }

    private JSONObject statusChanged(String channel, String orderCode, int status) {
        PopSignRequest request = new PopSignRequest();
        request.setPlatform(channel);
        // updateTime is the current epoch milliseconds, and the rider's name and phone travel in
        // the same body.
        request.setBody("{\"platformOrderId\":\"" + orderCode + "\",\"status\":" + status + ",\"riderName\":\"赵六\",\"riderPhone\":\"13600000000\",\"updateTime\":" + System.currentTimeMillis() + "}");
        // getSign reads the request, so platform and body must be set before it.
        request.setSign(PopSignUtil.getSign(request, popSecret));
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("platform", request.getPlatform());
        form.add("body", request.getBody());
        form.add("sign", request.getSign());
        // The signed fields go out as form data, since RestTemplate writes a MultiValueMap that
        // way.
        return JSON.parseObject(rest.postForObject("/open/pop/statusChanged", form, String.class));
    }
}
