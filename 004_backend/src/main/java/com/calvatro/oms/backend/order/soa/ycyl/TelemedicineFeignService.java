package com.calvatro.oms.backend.order.soa.ycyl;

import com.calvatro.oms.backend.order.model.ycyl.TelemedicineVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 远程医疗接口（Feign，地址 api.ycyl.baseURL）
 */
@FeignClient(name = "telemedicine", url = "${api.ycyl.baseURL}")
public interface TelemedicineFeignService {

    /**
     * 按商品（逗号分隔的 spu id）查可开方疾病
     */
    @PostMapping("/disease/querySpuDisease")
    List<TelemedicineVo> queryDiseaseBySpuIds(@RequestParam("spuIds") String spuIds);
}
