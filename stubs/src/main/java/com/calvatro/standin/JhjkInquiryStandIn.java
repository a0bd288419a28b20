// Stand-in for the JHJK inquiry platform (not rebuilt here): answers the third-party prescriptions of the asked order numbers from their data files (StandInDataFiles), none without one.
package com.calvatro.standin;

import com.alibaba.fastjson.JSONArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.jhjk.baseURL：POST /prescription/third/inquiry/queryByOrderNo {orderNos} 应答 {code:0, data:[…]}：data 为各订单号数据文件
 * jhjk/{orderNo}.json 中的处方 [{thirdOrderNo, prescriptionUrl}]，无文件的订单号无处方
 */
@RestController
public class JhjkInquiryStandIn {

    private final StandInDataFiles dataFiles;

    public JhjkInquiryStandIn(StandInDataFiles dataFiles) {
        this.dataFiles = dataFiles;
    }

    @PostMapping("/prescription/third/inquiry/queryByOrderNo")
    public Map<String, Object> queryByOrderNo(@RequestBody Map<String, Object> request) {
        JSONArray prescriptions = new JSONArray();
        for (Object orderNo : (List<?>) request.get("orderNos")) {
            Object found = dataFiles.read("jhjk", orderNo);
            if (found != null) {
                prescriptions.addAll((JSONArray) found);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", prescriptions);
        return answer;
    }
}
