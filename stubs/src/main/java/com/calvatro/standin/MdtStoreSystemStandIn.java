// Stand-in for the MDT store system (not rebuilt here): hands out a new token for each login and takes each order, address, status and refund push as done.
package com.calvatro.standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 门店通 api.mdt.baseURL：GET /mdt/token 应答 data.authorization（每次新生成）；各推送应答 {success:true}
 */
@RestController
public class MdtStoreSystemStandIn {

    @GetMapping("/mdt/token")
    public Map<String, Object> token() {
        return answer(Collections.singletonMap("authorization", UUID.randomUUID().toString()));
    }

    @PostMapping({"/mdt/mt/updateDeliveryStatus", "/order/modifyShipAddr", "/updateOrderStatus", "/order/refund", "/order/push"})
    public Map<String, Object> accept() {
        return answer(null);
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }
}
