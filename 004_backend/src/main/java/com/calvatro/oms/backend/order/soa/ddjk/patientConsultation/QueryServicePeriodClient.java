/*
 * Posts a service-period query VO to queryServicePeriodUrl through DdjkHttpClient and parses the
 * reply as a ReturnResult.
 */
package com.calvatro.oms.backend.order.soa.ddjk.patientConsultation;

import com.alibaba.fastjson.TypeReference;
import com.calvatro.oms.backend.order.model.vo.QueryServicePeriodVO;
import com.calvatro.oms.backend.order.soa.ddjk.DdjkHttpClient;
import com.calvatro.oms.backend.order.soa.model.dto.ReturnResult;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * DDJK 团队疾病服务周期查询（api.ddjk.baseURL + api.ddjk.queryServicePeriodUrl）
 */
@Component
public class QueryServicePeriodClient {

    @Value("${api.ddjk.queryServicePeriodUrl:/patient/consultation/team/servicePeriod}")
    private String url;

    @Resource
    private DdjkHttpClient ddjkHttpClient;

    /**
     * @return 应答（data 含 startTime、expectEndTime、actualEndTime）；调用失败时为 null
     */
    public ReturnResult queryServicePeriod(QueryServicePeriodVO vo) {
        // Unlike the payment-status clients, this method has no empty-result fallback, so callers
        // must handle null on any failure.
        return ddjkHttpClient.post(url, vo, new TypeReference<ReturnResult>() {
        });
    }
}
