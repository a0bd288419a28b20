/*
 * Sends the current status of e-prescription orders back to the e-prescription platform.
 * orderStatusPush selects non-deleted orders from that source, either one given order code or all
 * orders updated in the last queryDay days. It posts each order with push, one by one, and logs
 * how many got a 2xx reply. Failures are only logged; no retry is recorded.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 电子处方订单状态回传电子处方平台（api.elec.baseURL + api.elec.orderStatusUrl）
 */
@Service
public class ElecOrderNewService {

    private static final Logger LOGGER = LogUtils.getLogger(ElecOrderNewService.class);

    /**
     * The look-back window defaults to one day, which is shorter than the seven days used by the
     * store status jobs.
     */
    private static final int DEFAULT_QUERY_DAY = 1;

    @Value("${api.elec.baseURL:}")
    private String baseURL;

    @Value("${api.elec.orderStatusUrl:/order/status}")
    private String orderStatusUrl;

    @Value("${api.elec.timeout:10000}")
    private int timeout;

    @Resource
    private SoMapper soMapper;

    /**
     * 回传最近 queryDay 天（缺省 1）内更新的电子处方订单状态；参数 orderCode 时只推该订单
     */
    public void orderStatusPush(Map<String, String> paramMap) {
        if (StringUtils.isBlank(baseURL)) {
            LOGGER.warn("api.elec.baseURL 未配置，电子处方订单状态不回传");
            return;
        }
        // Only the columns that push reads are selected.
        Q q = new Q("orderCode", "outOrderCode", "orderStatus", "sysSource", "storeId", "updateTime");
        q.eq("isDeleted", 0).eq("orderSource", OrderSourceEnum.ELEC_PRESCRIPTION.getCode());
        String orderCode = paramMap == null ? null : paramMap.get("orderCode");
        // With an orderCode, the time window is not applied, so an older order can be pushed again
        // on demand.
        if (StringUtils.isNotBlank(orderCode)) {
            q.eq("orderCode", orderCode);
        } else {
            q.gte("updateTime", DateUtils.addDays(new Date(), -queryDay(paramMap)));
        }
        List<SoPO> list = soMapper.list(q);
        int success = 0;
        for (SoPO so : list) {
            // Orders are posted one after another; one failure only lowers the success count.
            if (push(so)) {
                success++;
            }
        }
        LOGGER.info("电子处方订单状态回传 {} 单，成功 {} 单", list.size(), success);
    }

    private boolean push(SoPO so) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", so.getOrderCode());
        body.put("outOrderCode", so.getOutOrderCode());
        body.put("orderStatus", so.getOrderStatus());
        body.put("sysSource", so.getSysSource());
        body.put("storeId", so.getStoreId());
        body.put("updateTime", so.getUpdateTime());
        String json = JSON.toJSONString(body);
        // No auth header is set. The body is the six order fields serialized by fastjson, and the
        // timeout is in milliseconds.
        try (HttpResponse response = HttpRequest.post(baseURL + orderStatusUrl).body(json).timeout(timeout).execute()) {
            LOGGER.info("电子处方订单状态回传 订单号:{} 返回:{} {}", so.getOrderCode(), response.getStatus(), response.body());
            // Success here means only an HTTP 2xx status; the reply body is logged but not parsed.
            return response.isOk();
        } catch (Exception e) {
            LOGGER.error("电子处方订单状态回传失败,orderCode:" + so.getOrderCode(), e);
            return false;
        }
    }

    private static int queryDay(Map<String, String> param) {
        String value = param == null ? null : param.get("queryDay");
        // "5" gives 5, while "0", a negative value, a non-numeric value or a missing value give 1.
        // A value beyond int range makes parseInt throw out of orderStatusPush.
        if (StringUtils.isNumeric(value) && Integer.parseInt(value) > 0) {
            return Integer.parseInt(value);
        }
        return DEFAULT_QUERY_DAY;
    }
}
