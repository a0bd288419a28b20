// Stand-in for the CFZX prescription centre (not rebuilt here): files each prescription it is sent under the request's prescription id or a new one, with a new Rx order code, and takes order status changes as done.
package com.calvatro.standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处方中心 api.cfzx.baseURL：POST /prescription/save 应答 {code:0, data:{prescriptionUrl, prescriptionId, rxOrderCode}}，
 * 处方笺地址取请求的，处方号取请求的（没有时新生成），处方单号新生成；POST /prescription/order/status 应答 {code:0}
 */
@RestController
public class CfzxPrescriptionCentreStandIn {

    @PostMapping("/prescription/save")
    public Map<String, Object> savePrescription(@RequestBody Map<String, Object> request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("prescriptionUrl", request.get("prescriptionUrl"));
        Object prescriptionId = request.get("prescriptionId");
        data.put("prescriptionId", prescriptionId != null && !"".equals(prescriptionId) ? prescriptionId : newCode());
        data.put("rxOrderCode", "RX" + newCode());
        return answer(data);
    }

    @PostMapping("/prescription/order/status")
    public Map<String, Object> updateOrderStatus() {
        return answer(null);
    }

    private static String newCode() {
        return String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }
}
