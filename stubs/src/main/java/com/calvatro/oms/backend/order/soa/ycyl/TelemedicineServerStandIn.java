// Stand-in for the telemedicine server (not rebuilt here): answers its Feign client in-process with no diseases (no canned data).
package com.calvatro.oms.backend.order.soa.ycyl;

import com.calvatro.oms.backend.order.model.ycyl.TelemedicineVo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 远程医疗服务未在本程序中重建：疾病查询应答空列表
 */
@Service
public class TelemedicineServerStandIn implements TelemedicineFeignService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TelemedicineServerStandIn.class);

    @Override
    public List<TelemedicineVo> queryDiseaseBySpuIds(String spuIds) {
        LOGGER.info("远程医疗疾病查询 spuIds={}: 服务未在本程序中重建，应答空列表", spuIds);
        return new ArrayList<>();
    }
}
