/*
 * Pushes order status changes to the MDT store system and records failed pushes for a later retry.
 * edtOrderStatus builds a five-field JSON body from one order and sends it with OkHttp and a token
 * from MdtClientService. When the push is not accepted, it stores the URL and body as a
 * compensation task. The two batch methods filter orders in the database by status, channel and
 * update window, then call pushAll. pushAll sends the orders one at a time, so one failed order
 * does not stop the rest.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.OpenapiRequestTaskMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.OpenapiRequestTaskPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 订单状态推送门店通（api.mdt.baseURL + mendiantong.update-order-statu-url）。
 * 推送失败的请求记入 openapi_request_task，由 externalCompensationPushJob 补推。
 */
@Service
public class EdtOrderStatusService {

    private static final Logger LOGGER = LogUtils.getLogger(EdtOrderStatusService.class);

    /**
     * 补推次数上限
     */
    private static final int UPPER_LIMIT = 3;

    /**
     * Default look-back window in days for both batch queries when queryDay is missing,
     * non-numeric or not positive.
     */
    private static final int DEFAULT_QUERY_DAY = 7;

    /**
     * edtOrderStatusNormal 缺省推送的订单状态：已发货、已签收、已完成、已关闭
     */
    private static final List<Integer> NORMAL_STATUS = Arrays.asList(OrderStatus.DELIVERED.getCode(),
            OrderStatus.SIGNED.getCode(), OrderStatus.COMPLETED.getCode(), OrderStatus.CLOSED.getCode());

    /**
     * If this is left blank, the URL is only the path. OkHttp rejects a URL without a scheme, so
     * every push then fails and is stored as a compensation task.
     */
    @Value("${api.mdt.baseURL:}")
    private String baseURL;

    @Value("${mendiantong.update-order-statu-url:/updateOrderStatus}")
    private String updateOrderStatusUrl;

    @Resource
    private MdtClientService mdtClientService;

    @Resource
    private SoMapper soMapper;

    @Resource
    private OpenapiRequestTaskMapper openapiRequestTaskMapper;

    /**
     * 推送订单状态
     *
     * @param so          订单（orderCode、outOrderCode、sysSource、storeId、orderStatus）
     * @param orderStatus 推送的状态；为空时取订单当前状态
     * @return 门店通是否受理
     */
    public boolean edtOrderStatus(SoPO so, Integer orderStatus) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", so.getOrderCode());
        body.put("outOrderCode", so.getOutOrderCode());
        body.put("sysSource", so.getSysSource());
        body.put("storeId", so.getStoreId());
        // A null status means push the order's own current status; the batch jobs always pass
        // null.
        body.put("orderStatus", orderStatus == null ? so.getOrderStatus() : orderStatus);
        String url = baseURL + updateOrderStatusUrl;
        String json = JSON.toJSONString(body);
        boolean success = false;
        String message;
        try {
            String token = mdtClientService.getToken();
            // A null token is sent as an empty Authorization header, so the call still goes out.
            Request request = new Request.Builder().url(url).addHeader("Authorization", token == null ? "" : token)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // The body is read inside the try-with-resources so the response is closed before
                // parsing.
                message = response.body() == null ? null : response.body().string();
            }
            JSONObject result = StringUtils.isBlank(message) ? null : JSON.parseObject(message);
            // Acceptance depends only on a boolean "success" field in the reply JSON; the HTTP
            // status code is not checked, and a blank or non-object body counts as not accepted.
            success = result != null && Boolean.TRUE.equals(result.getBoolean("success"));
        } catch (Exception e) {
            // Any failure, including token lookup or JSON parsing, replaces the message with the
            // exception text for the log below.
            message = e.getMessage();
        }
        LOGGER.info("推送门店通订单状态 订单号:{} 请求:{} 结果:{} {}", so.getOrderCode(), json, success, message);
        if (!success) {
            // Each unaccepted push inserts a new task row, so re-running a batch over the same
            // window adds another row per still-failing order.
            saveCompensationTask(url, json);
        }
        return success;
    }

    /**
     * 推送待确认（1031）订单；参数 queryDay：最近几天内更新的订单（缺省 7）
     */
    public void edtOrderStatus1031(Map<String, String> param) throws Exception {
        // An empty or null channel list means the in clause below would have nothing to match, so
        // the job returns early.
        if (CollectionUtils.isEmpty(InitializedSoConstant.TO_CONFIRM_CHANNELS)) {
            LOGGER.info("未配置待确认渠道，不推送");
            return;
        }
        Q q = new Q();
        // Only non-deleted to-confirm orders in the configured channels that were updated within
        // the last queryDay days are selected.
        q.eq("isDeleted", 0).eq("orderStatus", OrderStatus.TO_CONFIRM.getCode())
                .in("sysSource", InitializedSoConstant.TO_CONFIRM_CHANNELS)
                .gte("updateTime", DateUtils.addDays(new Date(), -queryDay(param)));
        pushAll(soMapper.list(q));
    }

    /**
     * 推送 O2O 渠道订单的状态；参数 queryDay（缺省 7）、orderStatus（逗号分隔，缺省已发货/已签收/已完成/已关闭）、orderCode
     */
    public void edtOrderStatusNormal(Map<String, String> param) throws Exception {
        if (CollectionUtils.isEmpty(InitializedSoConstant.ALL_O2O_CHANNELS)) {
            LOGGER.info("未配置 O2O 渠道，不推送");
            return;
        }
        List<Integer> statusList = new ArrayList<>();
        String status = param == null ? null : param.get("orderStatus");
        if (StringUtils.isNotBlank(status)) {
            // Entries that are not numeric after trimming are dropped: "3, x,5" gives [3, 5]. A
            // numeric entry too large for an int makes Integer.valueOf throw out of this method.
            for (String s : status.split(",")) {
                if (StringUtils.isNumeric(s.trim())) {
                    statusList.add(Integer.valueOf(s.trim()));
                }
            }
        }
        // The default list is fixed-size and is only read, so assigning it here is enough.
        if (statusList.isEmpty()) {
            statusList = NORMAL_STATUS;
        }
        Q q = new Q();
        q.eq("isDeleted", 0).in("orderStatus", statusList)
                .in("sysSource", InitializedSoConstant.ALL_O2O_CHANNELS)
                .gte("updateTime", DateUtils.addDays(new Date(), -queryDay(param)));
        // A given orderCode narrows the batch to that order, but the status, channel and time
        // filters still apply.
        if (param != null && StringUtils.isNotBlank(param.get("orderCode"))) {
            q.eq("orderCode", param.get("orderCode"));
        }
        pushAll(soMapper.list(q));
    }

    private void pushAll(List<SoPO> list) {
        // Each order is pushed in list order. Exceptions are caught per order, for example from
        // saving the compensation task.
        for (SoPO so : list) {
            try {
                edtOrderStatus(so, null);
            } catch (Exception e) {
                // 单个订单失败不影响其他订单
                LOGGER.error("推送门店通订单状态失败,orderCode:" + so.getOrderCode(), e);
            }
        }
    }

    private void saveCompensationTask(String url, String requestParam) {
        OpenapiRequestTaskPO task = new OpenapiRequestTaskPO();
        task.setUrl(url);
        task.setRequestParam(requestParam);
        task.setUpperLimit(UPPER_LIMIT);
        task.setLastRequestStatus("0");
        task.setLastRequestTime(new Date());
        task.setIsDeleted(0);
        task.setCreateTime(new Date());
        // The task stores the full URL and JSON body so the retry can resend them as they are.
        openapiRequestTaskMapper.add(new InsertParam<>(task));
    }

    private static int queryDay(Map<String, String> param) {
        String value = param == null ? null : param.get("queryDay");
        // Examples: "3" gives 3, while "0", "-2", "abc" or a missing value give 7. An all-digit
        // value beyond int range makes parseInt throw to the caller.
        if (StringUtils.isNumeric(value) && Integer.parseInt(value) > 0) {
            return Integer.parseInt(value);
        }
        return DEFAULT_QUERY_DAY;
    }
}
