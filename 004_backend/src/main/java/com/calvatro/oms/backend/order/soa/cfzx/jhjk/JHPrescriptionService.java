/*
 * Queries third-party consultation prescriptions by order number over HTTP and hands back a Result
 * rather than null. The request is serialized to JSON, posted to baseURL plus
 * queryPrescriptionUrl, and the reply text is parsed into a Result holding a list of prescription
 * entries. A missing base address, a non-2xx status, a blank body, a null parse or a thrown
 * exception all go through fail, which sets code -1 and a message.
 */
package com.calvatro.oms.backend.order.soa.cfzx.jhjk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.soa.cfzx.dto.Result;
import com.calvatro.oms.backend.order.soa.model.dto.JHQueryPrescriptionRequest;
import com.calvatro.oms.backend.order.soa.model.dto.JHQueryPrescriptionResponse;

import java.util.List;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 处方中心三方问诊处方查询（api.jhjk.baseURL + api.jhjk.queryPrescriptionUrl）
 */
@Service
public class JHPrescriptionService {

    private static final Logger LOGGER = LogUtils.getLogger(JHPrescriptionService.class);

    /**
     * The default is empty, and an empty address is treated as unconfigured: the method answers
     * with fail before any request is sent.
     */
    @Value("${api.jhjk.baseURL:}")
    private String baseURL;

    @Value("${api.jhjk.queryPrescriptionUrl:/prescription/third/inquiry/queryByOrderNo}")
    private String queryPrescriptionUrl;

    /**
     * Passed to Hutool's timeout in milliseconds, so the default 10000 is ten seconds.
     */
    @Value("${api.jhjk.timeout:10000}")
    private int timeout;

    /**
     * 按订单号查三方问诊处方：code 为 0 表示成功；未配置地址或调用失败时 code 为 -1
     */
    public Result<List<JHQueryPrescriptionResponse>> selectThirdInquiryPrescriptionByOrderNo(JHQueryPrescriptionRequest request) {
        // The JSON body is built once and reused for the request and for both log lines.
        String body = JSON.toJSONString(request);
        if (StringUtils.isBlank(baseURL)) {
            return fail("api.jhjk.baseURL 未配置");
        }
        // try-with-resources closes the Hutool response on every return path; a connection failure
        // or timeout throws and lands in the catch below.
        try (HttpResponse response = HttpRequest.post(baseURL + queryPrescriptionUrl).body(body).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("三方问诊处方查询 请求:{} 返回:{} {}", body, response.getStatus(), text);
            // A blank body on a 2xx status is handled like a failed status, so the message carries
            // only the status, e.g. "http 200" for an empty 200 reply.
            if (!response.isOk() || StringUtils.isBlank(text)) {
                return fail("http " + response.getStatus());
            }
            // The anonymous TypeReference subclass keeps the generic type, so data is parsed into
            // a list of JHQueryPrescriptionResponse; the reply's own code is returned unchanged,
            // so callers must still check it.
            Result<List<JHQueryPrescriptionResponse>> result = JSON.parseObject(text,
                    new TypeReference<Result<List<JHQueryPrescriptionResponse>>>() {
                    });
            return result == null ? fail("应答为空") : result;
        } catch (Exception e) {
            // Parse errors and I/O errors both end here, and the exception message becomes the
            // Result message, which can be null for exceptions without one.
            LOGGER.error("三方问诊处方查询失败:" + body, e);
            return fail(e.getMessage());
        }
    }

    /**
     * Builds a new failure Result on each call with code -1 and data left unset, so callers must
     * not expect a list on failure.
     */
    private static Result<List<JHQueryPrescriptionResponse>> fail(String message) {
        Result<List<JHQueryPrescriptionResponse>> result = new Result<>();
        result.setCode(-1);
        result.setMessage(message);
        return result;
    }
}
