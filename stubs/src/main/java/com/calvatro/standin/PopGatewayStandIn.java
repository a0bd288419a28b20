// Stand-in for the POP channel gateway (not rebuilt here): takes each order, invoice and logistics command the POP client sends as done; answers an order's detail (plaintext address) from its data file (StandInDataFiles), none without one, and makes up each waybill number.
package com.calvatro.standin;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POP 网关 api.pop.baseURL + 命令：应答 {status:0, code:"0", msg, data}。
 * 订单明细（明文地址）的 data 取数据文件 pop/order-detail/{body.platformOrderId}.json，无文件时无 data；B2C 电子面单下单应答新运单号 data.billCode
 */
@RestController
public class PopGatewayStandIn {

    private final StandInDataFiles dataFiles;

    public PopGatewayStandIn(StandInDataFiles dataFiles) {
        this.dataFiles = dataFiles;
    }

    @PostMapping({"/orders/delivery", "/orders/status-change", "/orders/confirm", "/orders/cfy-audit", "/orders/refund-agree",
            "/orders/refund-reject", "/orders/e-invoice", "/orders/pdd-invoice", "/orders/logistics/sync",
            "/logistics/order-logistics-create"})
    public Map<String, Object> accept() {
        return answer(null);
    }

    @PostMapping("/orders/query-order-detail")
    public Map<String, Object> queryOrderDetail(@RequestBody Map<String, Object> request) {
        return answer(dataFiles.read("pop/order-detail", JSON.parseObject((String) request.get("body")).getString("platformOrderId")));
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
