// Stand-in for the Kuaidi100 tracking query (not rebuilt here): holds no parcel traces, so each query answers that it found none.
package com.calvatro.standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.kd100.queryUrl：POST /kd100/query（表单）应答 {result:false, returnCode:"500", message:查询无结果}
 */
@RestController
public class Kd100StandIn {

    @PostMapping("/kd100/query")
    public Map<String, Object> query() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", false);
        answer.put("returnCode", "500");
        answer.put("message", "查询无结果，请隔段时间再查");
        return answer;
    }
}
