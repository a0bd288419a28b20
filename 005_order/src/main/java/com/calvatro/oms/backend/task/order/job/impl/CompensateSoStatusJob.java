/*
 * Reconciles local orders still awaiting payment with the remote order client's status. Matching
 * orders are marked paid or closed through OrderStatusService when the remote reports either
 * state. doExecuteOnCompanyId builds the filter with getQueryParam, optionally shards by id
 * remainder, counts the matches, and then pages through SoPO rows with PageHelper. Each order is
 * queried and updated inside its own try block, so a failure skips only that order. Remote
 * statuses other than paid or closed leave the order unchanged.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderQueryRequest;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler("compensateSoStatusJob")
@Component
public class CompensateSoStatusJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private OrderClientApi orderClientApi;

    @Resource
    private SoMapper soMapper;

    @Resource
    private OrderStatusService orderStatusService;

    /**
     * Page size comes from the optional "size" parameter and defaults to 100. A non-numeric value
     * stops the run at parseInt, and 0 makes the page division throw.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        int size = 100;
        String sizeKey = "size";//每次查询数量
        logger.info("CompensateSoStatusJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("CompensateSoStatusJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        EntityQueryParam q = getQueryParam(param);
        String idFormat = "${id} % ";
        // With modTotal 3 and modIndex 2, only ids 2, 5, 8 and so on are processed, so several
        // executors can split the table.
        if (modTotal > 1) {
            q.eq(idFormat + modTotal, modIndex);
        }
        // A null or zero count returns before any remote call.
        Integer count = soMapper.count(q);
        if (Objects.isNull(count) || count == 0) {
            return;
        }
        // The division rounds up at scale 0. For example, 101 rows with size 100 gives 2 pages.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue(); //总页数
        for (int j = 1; j <= page; j++) {
            // startPage pages only the query that immediately follows it. The false argument
            // suppresses PageHelper's extra count query.
            PageHelper.startPage(j, size, false);
            List<SoPO> list = soMapper.list(q);
            for (SoPO item : list) {
                String orderCode = item.getOrderCode();
                try {
                    OrderQueryRequest request = new OrderQueryRequest();
                    // A null storeId throws here, and the catch below logs it and skips the order.
                    request.setMerchantShopId(item.getStoreId().toString());
                    request.setChannelCode(item.getSysSource());
                    request.setOrderNumber(orderCode);
                    logger.info(" 订单号：{},orderQueryStatus request：{}", item.getOrderCode(), JSON.toJSONString(request));
                    OdtsRes<PopRes> response = orderClientApi.orderQueryStatus(request);
                    logger.info(" 订单号：{},orderQueryStatus response：{}", item.getOrderCode(), JSON.toJSONString(response));
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        PopRes popRes = response.getData();
                        // Only an outer success with data and an inner code of "0" is acted on.
                        if (Objects.equals(popRes.getCode(), "0") && popRes.getData() != null) {
                            // The remote data is cast to Integer. Any other type throws
                            // ClassCastException, which is logged below.
                            Integer orderStatus = (Integer) popRes.getData();
                            if (OrderStatus.PAIED.getCode().equals(orderStatus)) {
                                //已支付
                                //更新so表为已支付
                                Map<String, Object> moreUpdate = Maps.newHashMap();
                                moreUpdate.put("updateTime", new Date());
                                moreUpdate.put("orderPaymentStatus", 3);
                                moreUpdate.put("orderPaymentConfirmDate", new Date());
                                // Status is set to PAIED for this single order code. The extra map
                                // adds update time, payment confirmation date and
                                // orderPaymentStatus 3, and the returned count is logged.
                                int total = orderStatusService.updateByCodeListWithTx(OrderStatus.PAIED, ImmutableList.of(orderCode), moreUpdate);
                                logger.info("订单" + orderCode + "支付完成,更新so,更新条数为:" + total);
                            } else if (OrderStatus.CLOSED.getCode().equals(orderStatus)) {
                                //已取消
                                Map<String, Object> updates = new HashMap<>();
                                // Cancellation writes the same reason to both reason fields, sets
                                // the cancel date and the isCancelled flag, then moves the order
                                // to CLOSED.
                                updates.put("orderCsCancelReason", "三方订单状态取消");
                                updates.put("defineCancelReason", "三方订单状态取消");
                                updates.put("orderCancelDate", new Date());
                                updates.put("isCancelled", 1);
                                int total = orderStatusService.updateByCodeListWithTx(OrderStatus.CLOSED, ImmutableList.of(orderCode), updates);
                                logger.info("订单" + orderCode + "三方取消,更新so,更新条数为:" + total);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only the message is logged, without the stack trace, and the loop continues
                    // with the next order.
                    logger.info("订单状态补偿更新异常，订单号：{}，异常信息：{}", orderCode, e.getMessage());
                }
            }
        }
        XxlJobLogger.log("CompensateSoStatusJob end...");
        logger.info("CompensateSoStatusJob end...");
    }

    /**
     * The filters combine as follows: sysSource adds an IN filter. "start" sets an N-day
     * orderCreateTime window limited to TO_PAY orders. "orderCodes" restricts rows to the listed
     * codes. With neither orderCodes nor start, a 3-day TO_PAY window is applied.
     */
    private EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(SoPO.class);
        Date current = new Date();
        if (param.containsKey("sysSource")) {
            List<String> channelCodes = Arrays.asList(param.get("sysSource").split(","));
            eq.in("sysSource", channelCodes);
        }
        if (param.containsKey("start")) {
            int day = ValueUtils.convert(param.get("start"), int.class);
            //查询当前时间前N天的订单
            Calendar now = Calendar.getInstance();
            now.setTime(current);
            // With start=2, orderCreateTime must fall between 2 days before now and now.
            now.add(Calendar.DATE, -1 * day);
            eq.gte("orderCreateTime", now.getTime());
            eq.lte("orderCreateTime", current);
            eq.eq("orderStatus", OrderStatus.TO_PAY.getCode());
        }
        // Order codes are comma-separated. Given without start, they are queried with no time or
        // status filter.
        if (param.containsKey("orderCodes")) {
            List<String> orderCodes = Arrays.asList(param.get("orderCodes").split(","));
            eq.in("orderCode", orderCodes);
        } else {
            // This default keeps a run with no parameters limited to TO_PAY orders from the last 3
            // days.
            if (!param.containsKey("start")) {
                int day = 3;
                //查询近3天的订单
                Calendar now = Calendar.getInstance();
                now.setTime(current);
                now.add(Calendar.DATE, -1 * day);
                eq.gte("orderCreateTime", now.getTime());
                eq.lte("orderCreateTime", current);
                eq.eq("orderStatus", OrderStatus.TO_PAY.getCode());
            }
        }
        return eq;
    }
}
