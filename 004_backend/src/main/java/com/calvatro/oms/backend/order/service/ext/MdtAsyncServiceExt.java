/*
 * Builds one JSON refund notice per after-sale order and posts it on a two-thread daemon pool, so
 * handleMdtRefund returns before any HTTP call has finished. Each task fetches a token from
 * MdtClientService and posts the body. It counts as a success only when the reply parses to an
 * object whose success field is true. Any other outcome, exceptions included, saves the URL and
 * body as a compensation task row carrying a retry cap. A failure to save that row is only logged,
 * so that notice is then lost.
 */
package com.calvatro.oms.backend.order.service.ext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.oms.backend.order.mapper.OpenapiRequestTaskMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskPO;
import com.calvatro.oms.backend.order.service.MdtClientService;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 售后状态异步通知门店通（api.mdt.baseURL + api.mdt.refundUrl）。
 * 请求体带 refundType（agree/reject/cancelRefund）与 refundStatus；失败的请求记入 openapi_request_task，
 * 由 externalCompensationPushJob 补推。
 */
@Service
public class MdtAsyncServiceExt {

    private static final Logger LOGGER = LogUtils.getLogger(MdtAsyncServiceExt.class);

    /**
     * Retry cap written onto each compensation task saved by push.
     */
    private static final int UPPER_LIMIT = 3;

    /**
     * The threads are daemons, so they never keep the JVM alive. Notices still queued when the JVM
     * exits are neither sent nor saved as compensation tasks.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "mdt-refund-async");
        t.setDaemon(true);
        return t;
    });

    /**
     * When this is empty, the URL is just refundUrl, which is relative. The OkHttp builder throws
     * on it, and push catches that and saves a compensation task.
     */
    @Value("${api.mdt.baseURL:}")
    private String baseURL;

    @Value("${api.mdt.refundUrl:/order/refund}")
    private String refundUrl;

    @Resource
    private MdtClientService mdtClientService;

    @Resource
    private OpenapiRequestTaskMapper openapiRequestTaskMapper;

    /**
     * 通知门店通售后结果
     *
     * @param soReturns    售后单（含明细）
     * @param refundType   agree 同意 / reject 拒绝 / cancelRefund 取消
     * @param refundStatus 售后状态（2 同意，3 拒绝，7 取消）
     * @param reason       拒绝原因；为空时取售后单的拒绝原因
     */
    public void handleMdtRefund(List<SoReturnDTO> soReturns, String refundType, Integer refundStatus, String reason) {
        // soReturns must be non-null. An empty list sends nothing.
        for (SoReturnDTO soReturn : soReturns) {
            JSONObject body = new JSONObject();
            body.put("orderCode", soReturn.getOrderCode());
            body.put("outOrderCode", soReturn.getOutOrderCode());
            body.put("returnCode", soReturn.getReturnCode());
            body.put("outReturnCode", soReturn.getOutReturnCode());
            body.put("sysSource", soReturn.getSysSource());
            body.put("storeId", soReturn.getStoreId());
            body.put("refundType", refundType);
            body.put("refundStatus", refundStatus);
            // A blank reason falls back to the order's own refuse reason. For example, reason ""
            // with refuse reason "out of stock" sends "out of stock".
            body.put("reason", StringUtils.defaultIfBlank(reason, soReturn.getOrderRefuseReason()));
            body.put("applyReturnAmount", soReturn.getApplyReturnAmount());
            body.put("actualReturnAmount", soReturn.getActualReturnAmount());
            body.put("returnItems", soReturn.getReturnItems());
            // The body is serialized on the caller's thread, so the posted JSON is fixed now even
            // if the DTO or its items change after this method returns.
            String json = body.toJSONString();
            // After shutdown the pool rejects new tasks, and the rejection exception reaches the
            // caller partway through the loop.
            executor.execute(() -> push(soReturn.getReturnCode(), json));
        }
    }

    private void push(String returnCode, String json) {
        String url = baseURL + refundUrl;
        boolean success = false;
        String message;
        try {
            String token = mdtClientService.getToken();
            // A null token sends an empty Authorization header instead of failing the call.
            Request request = new Request.Builder().url(url).addHeader("Authorization", token == null ? "" : token)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
            // A new client is built per call. Try-with-resources closes the response together with
            // its body.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                message = response.body() == null ? null : response.body().string();
            }
            // A blank reply gives null and counts as failure. Non-JSON text throws here and is
            // caught, so it also fails, with the parse error as the logged message.
            JSONObject result = StringUtils.isBlank(message) ? null : JSON.parseObject(message);
            success = result != null && Boolean.TRUE.equals(result.getBoolean("success"));
        } catch (Exception e) {
            message = e.getMessage();
        }
        LOGGER.info("售后通知门店通 售后单:{} 请求:{} 结果:{} {}", returnCode, json, success, message);
        if (!success) {
            OpenapiRequestTaskPO task = new OpenapiRequestTaskPO();
            task.setUrl(url);
            task.setRequestParam(json);
            task.setUpperLimit(UPPER_LIMIT);
            // This status is written only on this failure path, as the outcome of the last
            // attempt.
            task.setLastRequestStatus("0");
            task.setLastRequestTime(new Date());
            task.setIsDeleted(0);
            task.setCreateTime(new Date());
            try {
                openapiRequestTaskMapper.add(new InsertParam<>(task));
            } catch (Exception e) {
                LOGGER.error("售后通知门店通补偿任务保存失败:" + json, e);
            }
        }
    }

    /**
     * Stops the pool from taking new notices. Queued ones may still run, but this method does not
     * wait for them.
     */
    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
