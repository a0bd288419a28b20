/*
 * Restores real receiver addresses on self-delivery orders whose stored address is masked. It
 * selects this shard's orders of the configured channels (one default channel, look-back 3 days),
 * decrypts each stored address and, when the privacy marker is present, asks the POP service for
 * the plaintext address. A full address is pushed through MdtClientUtils, and only after that call
 * succeeds is the encrypted plaintext written back to the order. Job parameters arrive as
 * query-string style text parsed by parseParam.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Maps;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.PopClientService;
import com.calvatro.oms.backend.order.util.MdtClientUtils;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.calvatro.util.date.DateUtils;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@JobHandler("selfDeliveryOrderAddrJob")
@Component
public class SelfDeliveryOrderAddrJob extends XxlJobHandler<Map<String, String>> {

    @Resource
    private SoMapper soMapper;

    @Resource
    private PopClientService popClientService;

    @Resource
    private MdtClientUtils mdtClientUtils;

    /**
     * Marker text whose presence in the decrypted address marks it as hidden; it decides which
     * orders are reworked and also rejects POP answers that are still masked.
     */
    private static final String PRIVACY_TEXT = "[隐私保护]顾客地址已隐藏";


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {
        // 默认查最近三天
        List<String> channelCodes = CollUtil.toList("210005");
        int withinDays = 3;

        if (MapUtils.isNotEmpty(paramMap)) {
            if (paramMap.containsKey("channelCodes")) {
                // channelCodes are split on commas with each part trimmed, e.g. "a, b" gives a and
                // b.
                channelCodes = StrUtil.splitTrim(paramMap.get("channelCodes"), ",");
            }
            if (paramMap.containsKey("withinDays")) {
                withinDays = Integer.parseInt(paramMap.get("withinDays"));
            }
        }
        Date startTime = DateUtil.offsetDay(new Date(), -withinDays);
        logger.info("查询参数");
        // 查询出自送订单
        List<SoPO> selfDeliveryOrderList = soMapper.querySelfDeliveryOrderAddr(channelCodes, DateUtil.offsetDay(new Date(), -withinDays), modTotal, modIndex);

        if(CollUtil.isEmpty(selfDeliveryOrderList)) {
            logger.info("没有可执行的自送订单");
            return;
        }

        // Each order is handled on its own; doExecute catches its own exceptions, so one failure
        // does not stop the loop.
        for(SoPO order : selfDeliveryOrderList) {
            doExecute(order);
        }
    }

    @Override
    protected Map<String, String> parseParam(String param) {
        if(StringUtils.isEmpty(param)) {
            return Collections.emptyMap();
        }
        Map<String, String> map = Maps.newHashMap();
        // Parses text such as a=1&b=2 into a=1, b=2. Terms without = or with an empty value (x=)
        // are dropped, a term like k=v=w keeps only k=v, and a repeated key keeps its last value.
        String[] terms = param.split("&");
        for(String term : terms) {
            if(term.contains("=")) {
                String[] kv = term.split("=");
                if(kv.length > 1) {
                    map.put(kv[0], kv[1]);
                }
            }
        }
        return map;
    }



    private void doExecute(SoPO order) {
        // Orders without a stored address, or whose decrypted address lacks the privacy marker,
        // need no change and are skipped silently.
        if(StrUtil.isBlank(order.getGoodReceiverAddress())) {
            return;
        }
        try{
            String address = EncryptUtil.decrypt(order.getGoodReceiverAddress());
            if(StrUtil.isBlank(address)) {
                return;
            }
            if(!StrUtil.contains(address, PRIVACY_TEXT)) {
                return;
            }
            // 调POP获取明文
            String plaintextAddr = popClientService.queryOrderPlaintextAddr(order, "orders/query-order-detail");
            // Rejecting a blank or still-masked POP answer also ensures the address stored later
            // carries no marker, so the marker check skips the order on later runs.
            if(StrUtil.isBlank(plaintextAddr)
                    || StrUtil.contains(plaintextAddr, PRIVACY_TEXT)) {
                logger.error("中台订单号：{}，三方订单号：{}，调用pop获取收货地址为空或者含有隐私信息：{}", order.getOrderCode(), order.getOutOrderCode(), plaintextAddr);
                return;
            }
            // 调门店通修改收货地址
            StringBuilder builder = new StringBuilder();
            // The pushed address is province, city, area, street name and exact address, each
            // present part followed by a space, then the POP plaintext, e.g. "P C A S E plain", or
            // "P C plain" when the last three are null.
            Optional.ofNullable(order.getGoodReceiverProvince()).ifPresent(v -> builder.append(v).append(" "));
            Optional.ofNullable(order.getGoodReceiverCity()).ifPresent(v -> builder.append(v).append(" "));
            Optional.ofNullable(order.getGoodReceiverArea()).ifPresent(v -> builder.append(v).append(" "));
            Optional.ofNullable(order.getGoodReceiverStreetName()).ifPresent(v -> builder.append(v).append(" "));
            Optional.ofNullable(order.getGoodReceiverExactAddress()).ifPresent(v -> builder.append(v).append(" "));
            builder.append(plaintextAddr);
            JSONObject json = mdtClientUtils.modifyOrderShipAddr(order.getOrderCode(), builder.toString());

            if(Objects.isNull(json)) {
                logger.error("中台订单号：{}，调用门店通更新收货地址接口结果为空", order.getOrderCode());
                return;
            }
            logger.info("中台订单号：{}，调用门店通更新收货地址接口结果为{}", order.getOrderCode(), json.toJSONString());

            // A reply whose success flag is false stops here, leaving the local address masked so
            // the order is tried again on a later run while it is still in the window.
            if(!json.getBoolean("success")) {
                logger.error("中台订单号：{}，调用门店通更新收货地址接口失败", order.getOrderCode());
                return;
            }
            // 门店通更新成功，更新中台的收货地址
            String updateTime = DateUtils.date2Str(new Date());
            // Only the POP plaintext, not the combined address pushed above, is encrypted and
            // stored, together with a fresh update time, on the row matching the order code.
            UF uf = new UF("goodReceiverAddress", EncryptUtil.encrypt(plaintextAddr), "updateTime", updateTime);
            uf.eq("orderCode", order.getOrderCode());
            soMapper.updateField(uf);
        } catch (Exception e) {
            // Any failure, including decryption or remote call errors, is logged with the whole
            // order serialized as JSON instead of being rethrown.
            logger.error("自送订单地址转明文异常，订单信息：{}", JSON.toJSONString(order), e);
        }
    }
}
