/*
 * Posts one order's prescription data as JSON to the MZ system's push endpoint and reports whether
 * the HTTP status was a success. It loads the non-deleted order and prescription rows by order
 * code and returns false without calling out if either is missing. It also returns false when the
 * base URL is unset or the request throws. The endpoint is the configured base URL with the push
 * path appended.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.base.db.Q;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * MZ 处方审核系统：处方同步后推送处方订单（api.mz.baseURL + api.mz.pushOrderRxUrl）
 */
@Service
public class MzClientService {

    private static final Logger LOGGER = LogUtils.getLogger(MzClientService.class);

    /**
     * Defaults to empty, and an empty value turns pushing off.
     */
    @Value("${api.mz.baseURL:}")
    private String baseURL;

    @Value("${api.mz.pushOrderRxUrl:/order/rx/push}")
    private String pushOrderRxUrl;

    /**
     * Milliseconds, passed to the Hutool request timeout.
     */
    @Value("${api.mz.timeout:10000}")
    private int timeout;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    /**
     * 推送处方订单
     *
     * @param checkCount 第几次审核
     * @return 是否推送成功
     */
    public boolean pushOrderRxToMZ(String orderCode, Integer checkCount) {
        if (StringUtils.isBlank(baseURL)) {
            LOGGER.warn("api.mz.baseURL 未配置，订单{}处方不推送", orderCode);
            return false;
        }
        // Only the listed columns are selected, so any other field of this order object is null.
        SoPO so = soMapper.get(new Q("orderCode", "outOrderCode", "sysSource", "storeId", "orderStatus")
                .eq("orderCode", orderCode).eq("isDeleted", 0));
        SoOrderRxPO rx = soOrderRxMapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
        if (so == null || rx == null) {
            LOGGER.info("订单{}或其处方不存在，不推送", orderCode);
            return false;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("outOrderCode", so.getOutOrderCode());
        body.put("sysSource", so.getSysSource());
        body.put("storeId", so.getStoreId());
        body.put("checkCount", checkCount);
        body.put("prescriptionId", rx.getPrescriptionId());
        body.put("rxOrderCode", rx.getRxOrderCode());
        // The prescription center's copy of the image URL is preferred, falling back to the
        // original URL when blank.
        body.put("prescriptionUrl", StringUtils.defaultIfBlank(rx.getCfzxPrescriptionUrl(), rx.getPrescriptionUrl()));
        body.put("patientName", rx.getPatientName());
        body.put("patientAge", rx.getPatientAge());
        body.put("patientSex", rx.getPatientSex());
        String json = JSON.toJSONString(body);
        // try-with-resources closes the response. Connection errors and timeouts fall to the catch
        // block and give false.
        try (HttpResponse response = HttpRequest.post(baseURL + pushOrderRxUrl).body(json).timeout(timeout).execute()) {
            LOGGER.info("推送处方订单 订单号:{} 返回:{} {}", orderCode, response.getStatus(), response.body());
            // Success is judged by a 2xx status only; the response body is logged but not
            // inspected.
            return response.isOk();
        } catch (Exception e) {
            LOGGER.error("推送处方订单失败,orderCode:" + orderCode, e);
            return false;
        }
    }
}
