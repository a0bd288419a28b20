/*
 * Pushes one live order and its live line items to the store service as a single JSON body. Only
 * when the reply's success field is true does it mark the order row as pushed and stamp the sync
 * time. The call runs synchronously on the caller's thread. A missing order, a rejected or
 * unparsable reply, or an I/O error surfaces as an exception and leaves syncFlag untouched, so the
 * same order can be pushed again.
 */
package com.calvatro.oms.backend.order.service.ext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.MdtClientService;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.List;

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
 * O2O 订单推送门店通（api.mdt.baseURL + api.mdt.orderPushUrl）；成功后订单 syncFlag 置 1
 */
@Service
public class MdtOrderPushService {

    private static final Logger LOGGER = LogUtils.getLogger(MdtOrderPushService.class);

    public static final int SYNC_FLAG_PUSHED = 1;

    @Value("${api.mdt.baseURL:}")
    private String baseURL;

    @Value("${api.mdt.orderPushUrl:/order/push}")
    private String orderPushUrl;

    @Resource
    private MdtClientService mdtClientService;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    /**
     * 推送订单（单头与明细）；已推送的跳过，推送失败抛出异常
     */
    public void orderPushWithTx(String orderCode) throws Exception {
        SoPO so = soMapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
        if (so == null) {
            throw new IllegalStateException("订单不存在: " + orderCode);
        }
        // A null syncFlag counts as not pushed. Only the value 1 skips the push.
        if (so.getSyncFlag() != null && so.getSyncFlag() == SYNC_FLAG_PUSHED) {
            LOGGER.info("订单{}已推送门店通", orderCode);
            return;
        }
        List<SoItemPO> items = soItemMapper.list(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
        // The order's properties become top-level JSON fields, and the items list is added under
        // the key items.
        JSONObject order = (JSONObject) JSON.toJSON(so);
        order.put("items", items);
        String json = order.toJSONString();
        String token = mdtClientService.getToken();
        // An empty baseURL leaves a relative URL, and the builder throws on it before any request
        // is sent.
        Request request = new Request.Builder().url(baseURL + orderPushUrl).addHeader("Authorization", token == null ? "" : token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        String message;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            message = response.body() == null ? null : response.body().string();
        }
        // A blank reply becomes null and fails the check below. Non-JSON text throws from
        // parseObject before the result is logged.
        JSONObject result = StringUtils.isBlank(message) ? null : JSON.parseObject(message);
        LOGGER.info("订单{}推送门店通结果:{}", orderCode, message);
        if (result == null || !Boolean.TRUE.equals(result.getBoolean("success"))) {
            throw new IllegalStateException("订单" + orderCode + "推送门店通失败: " + message);
        }
        // Runs only after a confirmed success. The update matches on orderCode alone, without the
        // isDeleted filter used in the read.
        soMapper.updateField(new UpdateFieldParam<SoPO>("syncFlag", SYNC_FLAG_PUSHED, "syncTime", new Date(),
                "updateTime", new Date()).eq("orderCode", orderCode));
    }
}
