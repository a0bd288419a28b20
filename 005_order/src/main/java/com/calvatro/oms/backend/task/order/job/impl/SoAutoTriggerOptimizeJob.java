/*
 * Moves orders to signed or completed once a configured delay has passed since their logistics or
 * receive time. The jobName parameter picks the mode. doExecute reads the auto-trigger config rows
 * of the matching type (1 for sign, 2 for complete) and builds one order query per row from a
 * mode-specific AutoTriggerQueryWhere plus setQueryParam. It then loads all matching orders by
 * offset paging and hands them in page-sized batches to orderAutoSign or orderAutoComplete. Those
 * handlers drop the orders that must not change and call OrderStatusService, and popClientService
 * for some channels, to write the new status.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.calvatro.util.date.DateUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 自动触发优化 job
 */
@JobHandler("soAutoTriggerOptimizeJob")
@Component
public class SoAutoTriggerOptimizeJob extends XxlJobHandler<Map<String, String>> {

    @Resource
    private SoAutoConfigService soAutoConfigService;
    @Resource
    private SoService soService;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoReturnMapper soReturnMapper;
    @Resource
    private OrderStatusService orderStatusService;
    @Autowired
    private PopClientServiceImpl popClientService;



    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {

        // parseParam turns a null or empty string into an empty map, so a job started without
        // parameters stops here with business error 070234.
        if (MapUtils.isEmpty(paramMap)){
            throw OdyExceptionFactory.businessException("070234", new Object[0]);
        }
        if (!paramMap.containsKey("jobName")){
            throw OdyExceptionFactory.businessException("070234", new Object[0]);
        }

        String param = paramMap.get("jobName");
        // Any jobName other than "sign" or "complete" ends the run without doing anything.
        switch (param){
            case "sign":
                //自动签收
                doExecute(1, paramMap, modTotal, modIndex, (soAutoConfig, queryParam) -> {
                    XxlJobLogger.log("订单【自动签收】时效配置信息：{}", JSONObject.toJSONString(soAutoConfig));
                    setQueryParam(soAutoConfig, queryParam, "orderLogisticsTime");
                    if (StrUtil.isNotEmpty(soAutoConfig.getOrderTriggerStatus())){
                        queryParam.eq("orderStatus", soAutoConfig.getOrderTriggerStatus());
                    }
                }, this::orderAutoSign);
                break;
            case "complete":
                //自动完成
                doExecute(2, paramMap, modTotal, modIndex, (soAutoConfig, queryParam) -> {
                    XxlJobLogger.log("订单【自动完成】时效配置信息：{}", JSONObject.toJSONString(soAutoConfig));
                    setQueryParam(soAutoConfig, queryParam, "orderReceiveDate");
                    if (StrUtil.isNotEmpty(soAutoConfig.getOrderTriggerStatus())){
                        queryParam.eq("orderStatus", soAutoConfig.getOrderTriggerStatus());
                    }
                }, this::orderAutoComplete);
                break;
            default:
                break;
        }
    }

    @Override
    protected Map<String, String> parseParam(String param) {
        // Terms are split on '&' and then on '='. For example, "jobName=sign&size=50" gives
        // jobName sign and size 50.
        if (StringUtils.isEmpty(param)) {
            return Collections.emptyMap();
        }
        Map<String, String> map = Maps.newHashMap();
        String[] terms = param.split("&");
        for (String term : terms) {
            if(term.indexOf("=")!=-1){
                // A term like "a=" splits into a single element and is skipped. Any text after a
                // second '=' is dropped.
                String[] kv = term.split("=");
                if (kv.length > 1) {
                    map.put(kv[0],kv[1]);
                }
            }
            else if(terms.length==1){
                // A bare word is taken as the job name only when it is the sole term. "sign" gives
                // jobName sign, but "sign&size=50" drops "sign", and the run then fails the
                // jobName check.
                map.put("jobName",terms[0]);
            }
        }
        return map;
    }

    private void doExecute(int type,
                           Map<String, String> paramMap,
                           int modTotal,
                           int modIndex,
                           AutoTriggerQueryWhere<SoAutoConfigVO, QueryParam> queryWhere,
                           Consumer<List<SoPO>> consumer) {
        // Sharding filters the config rows, not the orders. Each executor therefore processes
        // every order matched by the configs that fall in its shard.
        QueryParam q = new Q().eq("type", type);
        applySharding(q, modTotal, modIndex);
        List<SoAutoConfigVO> list = soAutoConfigService.list(q);
        if (CollUtil.isEmpty(list)) {
            // 暂无自动触发配置
            return;
        }
        // The same size sets both the offset page length and the batch length given to the
        // consumer. A non-numeric value throws NumberFormatException.
        int pageSize = 100;
        String sizeKey = "size";
        if (paramMap.containsKey(sizeKey)) {
            pageSize = Integer.parseInt(paramMap.get(sizeKey));
        }
        for (SoAutoConfigVO soAutoConfigVO : list) {
            // Only these columns are selected, so the consumers rely on orderCode, sysSource and
            // orderType. Each config row queries independently, so an order matched by two configs
            // is processed twice.
            QueryParam query = new Q("id", "orderCode", "sysSource"
                    , "storeId", "outOrderCode", "serBizNo", "serProdNo", "orderType").withSkipNullValueFilter(true);
            // 设置查询条件
            queryWhere.setQueryWhere(soAutoConfigVO, query);
            // Offset paging with the cursor reset to 0 on a short page, which ends the loop. All
            // matching orders are read before the consumer changes any status, so the pages
            // stay stable.
            int pageCursor = 0;
            List<SoPO> pendingList = new ArrayList<>();
            do {
                PageHelper.offsetPage(pageCursor, pageSize, false);
                // offsetPage applies to this query only, and false turns off PageHelper's count
                // query.
                List<SoPO> soList = soMapper.list(query);
                // A full page advances the cursor by the page size. A short or empty page stops
                // the loop.
                if (soList.isEmpty() || soList.size() < pageSize) {
                    pageCursor = 0;
                } else {
                    pageCursor += soList.size();
                }
                if (CollUtil.isNotEmpty(soList)) {
                    pendingList.addAll(soList);
                }
            } while (pageCursor > 0);
            // For example, with 250 pending orders and size 100, the consumer receives batches of
            // 100, 100 and 50. Each batch is copied, so the consumer may change its list without
            // touching pendingList.
            for (int i = 0; i < pendingList.size(); i += pageSize) {
                consumer.accept(new ArrayList<>(pendingList.subList(i, Math.min(i + pageSize, pendingList.size()))));
            }
        }
    }

    private void applySharding(AbstractFilterParam<?> q, int modTotal, int modIndex) {
        if (modTotal > 1) {
            // For example, modTotal 3 and modIndex 1 adds the condition "${id} % 3" equal to 1.
            // With modTotal 0 or 1, every config row is read.
            q.eq("${id} % " + modTotal, modIndex);
        }
    }

    private void setQueryParam(SoAutoConfigVO soAutoConfig, QueryParam queryParam, String timeField) {
        // 根据时效设置查询条件
        // 当前时间向前截止
        Calendar nowTime = Calendar.getInstance();
        // triggerAfterMinutes is negated to move back from now. A null or non-numeric value
        // throws, which stops the whole run, including any configs not yet handled.
        nowTime.add(Calendar.MINUTE, Integer.valueOf(soAutoConfig.getTriggerAfterMinutes()) * -1);
        Date subTime = nowTime.getTime();
        // 只查询最近一个月内的订单
        nowTime.add(Calendar.MONTH, -1);
        // The window start is one month before the cutoff, not one month before now. For example,
        // at 12:00 with 60 minutes, orders from 11:00 one month earlier up to 11:00 today qualify.
        Date startTime = nowTime.getTime();
        // 设置查询条件
        if (null != soAutoConfig.getOrderSource()) {
            // A null orderSource adds no source filter, and an empty paymentType adds no payment
            // filter.
            queryParam.eq("orderSource", soAutoConfig.getOrderSource());
        }
        if (StrUtil.isNotEmpty(soAutoConfig.getPaymentType())) {
            queryParam.eq("orderPaymentType", soAutoConfig.getPaymentType());
        }
        // Both bounds are strict, so an order whose timestamp equals either bound is not picked.
        queryParam.lt(timeField,subTime).gt(timeField,startTime);
        if (StrUtil.isNotEmpty(soAutoConfig.getAppChannels())) {
            // appChannels is compared to sysSource as one whole string with eq.
            queryParam.eq("sysSource", soAutoConfig.getAppChannels());
        }
    }

    /**
     * Lets each job mode add its own conditions to the per-config order query before paging
     * starts.
     */
    @FunctionalInterface
    interface AutoTriggerQueryWhere<T, U> {
        void setQueryWhere(T soAutoConfigVO, U queryParam);
    }

    private void orderAutoComplete(List<SoPO> soList) {
        // Collecting into a set collapses duplicate order codes within the batch before the return
        // lookup.
        Set<String> orderCodes = soList.stream().map(SoPO::getOrderCode).collect(Collectors.toSet());
        // Finds orders in the batch that still have a return record outside the four listed end
        // states (audit reject, check reject, closed, completed).
        List<String> returnPendingOrders = soReturnMapper.list(
                new Q("orderCode")
                        .in("orderCode", orderCodes)
                        .neq("returnStatus",ReturnConstant.RETURN_STATUS_AUDIT_REJECT)
                        .neq("returnStatus",ReturnConstant.RETURN_STATUS_CHECK_REJECT)
                        .neq("returnStatus",ReturnConstant.RETURN_STATUS_CLOSED)
                        .neq("returnStatus",ReturnConstant.RETURN_STATUS_COMPLETED))
                .stream()
                .map(SoReturnPO::getOrderCode)
                .collect(Collectors.toList());
        if(CollUtil.isNotEmpty(returnPendingOrders)){
            // Orders with an open return are left as they are, and a later run picks them up again
            // while they remain in the time window.
            orderCodes.removeAll(returnPendingOrders);
        }
        if(CollUtil.isNotEmpty(orderCodes)) {
            logger.info("准备自动完成订单：" + JSONObject.toJSONString(orderCodes));
            // All remaining codes are completed in one call. If every order had an open return, no
            // update is made.
            orderStatusService.updateByCodeListWithTx(OrderStatus.COMPLETED, ImmutableList.copyOf(orderCodes));
        }
    }

    private void orderAutoSign(List<SoPO> soList) {
        // 服务单渠道只签收服务单(105)，其他渠道只签收非服务单
        List<SoPO> filterSoList = soList.stream().filter(i -> {
            // Orders with an empty sysSource or a null orderType are never signed.
            if (StringUtils.isEmpty(i.getSysSource()) || Objects.isNull(i.getOrderType()))
                return false;
            // Service-order channels keep only type 105, and all other channels keep every type
            // except 105. For example, a type-105 order from a non-service channel is dropped.
            return (InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(i.getSysSource()) && Objects.equals(i.getOrderType(), 105))||
                    (!InitializedSoConstant.SERIVCE_ORDER_CHANNEL.contains(i.getSysSource()) && !Objects.equals(i.getOrderType(), 105));
        }).collect(Collectors.toList());

        // 过滤后无符合条件的订单则不处理
        if (!CollUtil.isNotEmpty(filterSoList))
           return;

        logger.info("准备自动签收订单：" + JSONObject.toJSONString(filterSoList.stream().map(SoPO::getOrderCode).collect(Collectors.toList())));
        // The two channel sets are checked separately, so an order whose channel is in both sets
        // lands in both lists.
        List<SoPO> zhonganList = new ArrayList<>();
        List<SoPO> mayiList = new ArrayList<>();
        for (SoPO soPO : filterSoList) {
            if (InitializedSoConstant.ZHONGAN_CHANNELS.contains(soPO.getSysSource()))
                zhonganList.add(soPO);
            if (InitializedSoConstant.MAYI_CHANNELS.contains(soPO.getSysSource()))
                mayiList.add(soPO);
        }

        Map<String,Object> updates = new HashMap<>();
        // The completion date is the time of this batch, formatted by DateUtils, and is applied
        // only to the ZA channel orders below.
        String date = DateUtils.date2Str(new Date());
        updates.put("orderCompleteDate",date);

        // ZA channel orders are removed first so that they skip the signed state. Every other kept
        // order, including the MY channel orders, is marked signed.
        filterSoList.removeAll(zhonganList);
        if (CollUtil.isNotEmpty(filterSoList))
            orderStatusService.updateByCodeListWithTx(OrderStatus.SIGNED, filterSoList.stream().map(SoPO::getOrderCode).collect(Collectors.toList()));
        if (CollUtil.isNotEmpty(mayiList)) {
            // MY channel orders are also passed to mayiComplete, after they have been set to
            // signed.
            popClientService.mayiComplete(mayiList);
        }
        // ZA channel orders go straight to completed, with orderCompleteDate written in the same
        // update.
        if (CollUtil.isNotEmpty(zhonganList))
            orderStatusService.updateByCodeListWithTx(OrderStatus.COMPLETED, zhonganList.stream().map(SoPO::getOrderCode).collect(Collectors.toList()),updates);
    }

}
