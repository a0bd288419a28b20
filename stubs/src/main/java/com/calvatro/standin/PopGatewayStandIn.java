// Stand-in for the POP channel gateway (not rebuilt here): takes each order, invoice and logistics command the POP client sends as done; it holds no plaintext addresses and makes up each waybill number.
package com.calvatro.standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * POP 网关 api.pop.baseURL + 命令：应答 {status:0, code:"0", msg, data}。
 * 订单明细（明文地址）网关不保存，应答成功而无 data；B2C 电子面单下单应答新运单号 data.billCode
 */
@RestController
public class PopGatewayStandIn {

    @PostMapping({"/orders/delivery", "/orders/status-change", "/orders/confirm", "/orders/cfy-audit", "/orders/refund-agree",
            "/orders/refund-reject", "/orders/e-invoice", "/orders/pdd-invoice", "/orders/logistics/sync",
            "/orders/query-order-detail", "/logistics/order-logistics-create"})
    public Map<String, Object> accept() {
        return answer(null);
    }

    @PostMapping("/logistics/b2c-logistics-create")
    public Map<String, Object> createB2cLogistics() {
        long number = ThreadLocalRandom.current().nextLong(100_000_000_000L, 1_000_000_000_000L);
        return answer(Collections.singletonMap("billCode", "ZT" + number));
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("code", "0");
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }
}
