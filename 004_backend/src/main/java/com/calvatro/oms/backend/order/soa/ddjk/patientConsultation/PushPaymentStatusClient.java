/*
 * Follows the same flow as the cy variant but targets pushPaymentStatusUrl: the VO is posted as
 * JSON through DdjkHttpClient and the reply is parsed into an ObjectResult of a string.
 */
package com.calvatro.oms.backend.order.soa.ddjk.patientConsultation;

import com.alibaba.fastjson.TypeReference;
import com.calvatro.oms.backend.order.model.vo.PushPaymentStatusVO;
import com.calvatro.oms.backend.order.soa.ddjk.DdjkHttpClient;
import com.calvatro.oms.backend.order.soa.ddjk.query.ObjectResult;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * DDJK 问诊订单支付状态推送（api.ddjk.baseURL + api.ddjk.pushPaymentStatusUrl）
 */
@Component
public class PushPaymentStatusClient {

    @Value("${api.ddjk.pushPaymentStatusUrl:/patient/consultation/payment/status}")
    private String url;

    @Resource
    private DdjkHttpClient ddjkHttpClient;

    /**
     * @return 应答（code 为 "200" 表示成功）；调用失败时为空结果
     */
    public ObjectResult<String> pushPaymentStatus(PushPaymentStatusVO vo) {
        ObjectResult<String> result = ddjkHttpClient.post(url, vo, new TypeReference<ObjectResult<String>>() {
        });
        // A null from the client (unset address, bad status, blank body or exception) is replaced
        // by an empty result whose code is null, so a "200" check fails.
        return result == null ? new ObjectResult<>() : result;
    }
}
