package com.calvatro.oms.backend.order.soa.ycyl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.model.ycyl.TelemedicineVo;

import java.util.Collections;
import java.util.List;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 远程医疗接口（api.ycyl.baseURL）
 */
@Service
public class TelemedicineFeignService {

    private static final Logger LOGGER = LogUtils.getLogger(TelemedicineFeignService.class);

    @Value("${api.ycyl.baseURL:}")
    private String baseURL;

    @Value("${api.ycyl.queryDiseaseUrl:/disease/querySpuDisease}")
    private String queryDiseaseUrl;

    @Value("${api.ycyl.timeout:10000}")
    private int timeout;

    /**
     * 按商品（逗号分隔的 spu id）查可开方疾病；应答 {code:"0", data:[...]}
     */
    public List<TelemedicineVo> queryDiseaseBySpuIds(String spuIds) {
        if (StringUtils.isBlank(baseURL)) {
            throw new IllegalStateException("api.ycyl.baseURL 未配置");
        }
        String body = JSON.toJSONString(Collections.singletonMap("spuIds", spuIds));
        try (HttpResponse response = HttpRequest.post(baseURL + queryDiseaseUrl).body(body).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("远程医疗疾病查询 请求:{} 返回:{} {}", body, response.getStatus(), text);
            if (!response.isOk() || StringUtils.isBlank(text)) {
                throw new IllegalStateException("远程医疗疾病查询失败 http " + response.getStatus());
            }
            JSONObject result = JSON.parseObject(text);
            if (!"0".equals(result.getString("code"))) {
                throw new IllegalStateException("远程医疗疾病查询失败: " + result.getString("message"));
            }
            List<TelemedicineVo> list = result.getJSONArray("data") == null ? null
                    : result.getJSONArray("data").toJavaList(TelemedicineVo.class);
            return list == null ? Collections.emptyList() : list;
        }
    }
}
