// Stand-in for the Kuaidi100 tracking query (not rebuilt here): answers a parcel's traces from the data file given for its number (StandInDataFiles), else that it found none.
package com.calvatro.standin;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * api.kd100.queryUrl：POST /kd100/query（表单 param 为 {com, num, resultv2}）：有数据文件 kd100/{num}.json 时原样应答其内容
 * （state、data[{time, ftime, context, status}] …），否则应答 {result:false, returnCode:"500", message:查询无结果}
 */
@RestController
public class Kd100StandIn {

    private final StandInDataFiles dataFiles;

    public Kd100StandIn(StandInDataFiles dataFiles) {
        this.dataFiles = dataFiles;
    }

    @PostMapping("/kd100/query")
    public Object query(@RequestParam String param) {
        Object traces = dataFiles.read("kd100", JSON.parseObject(param).getString("num"));
        if (traces != null) {
            return traces;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", false);
        answer.put("returnCode", "500");
        answer.put("message", "查询无结果，请隔段时间再查");
        return answer;
    }
}
