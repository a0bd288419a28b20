// Stand-in for the JHJK inquiry platform (not rebuilt here): holds no third-party prescriptions, so each query by order number finds none.
package com.calvatro.standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.jhjk.baseURL：POST /prescription/third/inquiry/queryByOrderNo 应答 {code:0, data:[]}
 */
@RestController
public class JhjkInquiryStandIn {

    @PostMapping("/prescription/third/inquiry/queryByOrderNo")
    public Map<String, Object> queryByOrderNo() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", Collections.emptyList());
        return answer;
    }
}
