// Stand-in for the CK ERP (not rebuilt here): takes offline order pushes, signs and address changes as done.
package com.calvatro.standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * CK ERP api.ckerp.baseURL：推送与签收应答 {code:0}；改地址应答 {status:"0", data:{orderCode, resultCode:"1"}}（已受理）
 */
@RestController
public class CkErpStandIn {

    @PostMapping({"/erp/order/offline/push", "/erp/order/sign"})
    public Map<String, Object> accept() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "success");
        return answer;
    }

    @PostMapping("/erp/order/updateAddress")
    public Map<String, Object> updateAddress(@RequestBody Map<String, Object> request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderCode", request.get("orderCode"));
        data.put("resultCode", "1");
        data.put("resultMsg", "success");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "0");
        answer.put("data", data);
        return answer;
    }
}
