// Stand-in for the DDJK health platform (not rebuilt here): hands out a new Alipay access code for each user asked about, takes consultation payment statuses as received, and holds no team service periods.
package com.calvatro.standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.ddjk.baseURL：支付宝 access code 应答 {code:"200", data:新生成的码}；问诊支付状态应答 {code:"200"}；
 * 团队服务周期应答 {success:true} 而无 data（平台不保存）
 */
@RestController
public class DdjkHealthPlatformStandIn {

    @PostMapping("/auth/ali/accessCode")
    public Map<String, Object> aliAccessCode() {
        return answer(UUID.randomUUID().toString());
    }

    @PostMapping({"/patient/consultation/payment/status", "/patient/consultation/cy/payment/status",
            "/patient/consultation/team/servicePeriod"})
    public Map<String, Object> accept() {
        return answer(null);
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "200");
        answer.put("success", true);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }
}
