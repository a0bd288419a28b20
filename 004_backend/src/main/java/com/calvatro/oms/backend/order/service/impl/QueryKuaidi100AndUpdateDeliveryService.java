/*
 * Polls the Kuaidi100 real-time tracking API for parcels that may have missed pushed updates and
 * passes each result to Kd100Service.saveDeliveryMsg. The entry point pages through packages that
 * have a tracking number and a carrier id, in ascending id order. It takes either the one given
 * packageCode or all packages created within the last days. It calls the private query method per
 * package. query sends a signed form built from the configured url, key and customer, and returns
 * the parsed body, or null on an empty or failed reply. Each result is wrapped as packageCode plus
 * param.lastResult before it is saved.
 */
package com.calvatro.oms.backend.order.service.impl;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.enums.PackageStatusEnum;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.service.Kd100Service;
import com.calvatro.project.support.base.db.Q;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 主动查询快递100物流轨迹并更新包裹物流（补充没有收到推送的包裹）
 */
@Service
public class QueryKuaidi100AndUpdateDeliveryService {

    private static final Logger LOGGER = LogUtils.getLogger(QueryKuaidi100AndUpdateDeliveryService.class);

    /**
     * 快递100 实时查询接口地址
     */
    @Value("${api.kd100.queryUrl:}")
    private String queryUrl;

    /**
     * Defaults to empty, which disables the job; it is also part of the MD5 signature.
     */
    @Value("${api.kd100.key:}")
    private String key;

    /**
     * Sent as a form field and also appended to the signed text after the key.
     */
    @Value("${api.kd100.customer:}")
    private String customer;

    /**
     * Milliseconds given to the HTTP request, 10000 unless configured.
     */
    @Value("${api.kd100.timeout:10000}")
    private int timeout;

    @Resource
    private SoPackageMapper soPackageMapper;

    @Resource
    private Kd100Service kd100Service;

    /**
     * @param param days 查询最近多少天的包裹（默认 7）；size 每页条数（默认 100）；packageCode 只查询指定包裹
     */
    public void queryAndUpdateDeliveryStatus(Map<String, String> param) {
        // If any of the three settings is missing, the whole run is skipped before touching the
        // database.
        if (StringUtils.isAnyBlank(queryUrl, key, customer)) {
            LOGGER.info("快递100查询：未配置 api.kd100.queryUrl / api.kd100.key / api.kd100.customer，不查询");
            return;
        }
        // Missing or non-numeric values fall back to 7 days and 100 packages per page.
        int days = NumberUtils.toInt(param == null ? null : param.get("days"), 7);
        int size = NumberUtils.toInt(param == null ? null : param.get("size"), 100);
        String onlyPackage = param == null ? null : param.get("packageCode");
        // Long arithmetic avoids int overflow; 7 days goes back 604,800,000 ms.
        Date begin = new Date(System.currentTimeMillis() - days * 24L * 3600L * 1000L);
        // Terminal package states; outside single-package mode, packages in these states are not
        // queried.
        List<Integer> finished = Arrays.asList(PackageStatusEnum.DELIVERED.getCode(), PackageStatusEnum.RETURNED.getCode(),
                PackageStatusEnum.CANCEL.getCode());
        Long lastId = 0L;
        int success = 0;
        int failed = 0;
        while (true) {
            Q q = new Q("id", "packageCode", "orderCode", "packageStatus", "deliveryCompanyId", "deliveryExpressNbr");
            // Selects only the needed columns, and notNvl excludes packages that lack a tracking
            // number or a carrier.
            q.notNvl("deliveryExpressNbr").notNvl("deliveryCompanyId").eq("isDeleted", 0).gt("id", lastId);
            // Asking for one packageCode drops the date window, so an older package can still be
            // queried.
            if (StringUtils.isNotBlank(onlyPackage)) {
                q.eq("packageCode", onlyPackage);
            } else {
                q.gte("createTime", begin);
            }
            q.asc("id").page(1, size);
            List<SoPackagePO> packages = soPackageMapper.list(q);
            if (CollectionUtils.isEmpty(packages)) {
                break;
            }
            // The highest id on this page becomes the lower bound of the next keyset query,
            // whether or not its packages were skipped.
            lastId = packages.get(packages.size() - 1).getId();
            for (SoPackagePO pkg : packages) {
                // 已送达、已退回、已取消的包裹不再查询
                if (StringUtils.isBlank(onlyPackage) && finished.contains(pkg.getPackageStatus())) {
                    // Skipped packages count as neither success nor failure; a package requested
                    // by code is never skipped this way.
                    continue;
                }
                try {
                    JSONObject result = query(pkg.getDeliveryCompanyId(), pkg.getDeliveryExpressNbr());
                    // A null reply or a missing data array counts as failure, and nothing is saved
                    // for that package.
                    if (result == null || result.getJSONArray("data") == null) {
                        failed++;
                        continue;
                    }
                    // saveDeliveryMsg receives the whole query response under param.lastResult,
                    // with the package code beside it.
                    JSONObject callbackParam = new JSONObject();
                    callbackParam.put("lastResult", result);
                    Map<String, Object> request = new HashMap<>();
                    request.put("packageCode", pkg.getPackageCode());
                    request.put("param", callbackParam);
                    kd100Service.saveDeliveryMsg(request);
                    success++;
                } catch (Exception e) {
                    failed++;
                    LOGGER.error("快递100查询并更新物流失败 orderCode={} packageCode={}", pkg.getOrderCode(), pkg.getPackageCode(), e);
                }
            }
            // A short page means the keyset has been exhausted.
            if (packages.size() < size) {
                break;
            }
        }
        LOGGER.info("快递100查询并更新物流结束，成功{}，失败{}", success, failed);
    }

    /**
     * 实时查询：param 为 {com, num, resultv2}，sign = MD5(param + key + customer) 大写
     */
    private JSONObject query(String com, String num) {
        // An ordered JSONObject keeps the keys as com, num, resultv2, so the signed text is
        // exactly the param text that is sent.
        JSONObject queryParam = new JSONObject(true);
        queryParam.put("com", com);
        queryParam.put("num", num);
        queryParam.put("resultv2", "4");
        String paramText = queryParam.toJSONString();
        // Signature is the uppercase MD5 hex of the param JSON followed by key and customer.
        String sign = SecureUtil.md5(paramText + key + customer).toUpperCase();
        Map<String, Object> form = new HashMap<>();
        form.put("customer", customer);
        form.put("sign", sign);
        form.put("param", paramText);
        // Hutool posts the map as form fields, using the configured timeout.
        String body = HttpRequest.post(queryUrl).form(form).timeout(timeout).execute().body();
        LOGGER.info("快递100查询 com={} num={} 返回 {}", com, num, body);
        if (StringUtils.isBlank(body)) {
            return null;
        }
        // parseObject throws on a body that is not JSON; the caller counts that as a failure.
        JSONObject result = JSON.parseObject(body);
        // 查询失败时返回 result=false 及 returnCode
        if (result.containsKey("result") && !result.getBooleanValue("result")) {
            // Only an explicit false result is rejected; a body without a result key is passed on
            // as success.
            return null;
        }
        return result;
    }
}
