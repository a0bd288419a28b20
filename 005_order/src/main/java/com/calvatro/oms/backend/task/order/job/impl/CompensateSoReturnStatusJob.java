/*
 * Reconciles local return (after-sales) records with the remote order client. Each matching
 * return's refund status is queried remotely, and the return is marked completed when the remote
 * reports refund status 3. doExecuteOnCompanyId builds the filter with getQueryParam, optionally
 * shards rows by id remainder, counts the matches, and then walks them in pages. For each page it
 * loads the parent SoPO rows in one query to fill the request fields. Each return is handled
 * inside its own try block, so a failure skips only that record.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.order.b2c.OrderRefundQueryRequest;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler("compensateSoReturnStatusJob")
@Component
public class CompensateSoReturnStatusJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private OrderClientApi orderClientApi;
    @Resource
    private SoReturnMapper soReturnMapper;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoReturnService soReturnService;

    /**
     * Page size comes from the optional "size" parameter and defaults to 100. A non-numeric value
     * makes Integer.parseInt throw before any query runs, and a value of 0 makes the page division
     * below throw ArithmeticException.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        int size = 100;
        String sizeKey = "size";//每次查询数量
        logger.info("CompensateSoReturnStatusJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("CompensateSoReturnStatusJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        EntityQueryParam q = getQueryParam(param);
        String idFormat = "${id} % ";
        // Sharding only applies with more than one shard. For example, modTotal 4 and modIndex 1
        // keep ids 1, 5, 9 and so on.
        if (modTotal > 1) {
            q.eq(idFormat + modTotal, modIndex);
        }
        // The count is taken once, before paging. A null or zero count ends the run with no remote
        // calls.
        Integer count = soReturnMapper.count(q);
        if (Objects.isNull(count) || count == 0) {
            return;
        }
        // The dividend has scale 0, so CEILING rounds straight to a whole page count. For example,
        // 250 rows with size 100 gives 2.5, rounded up to 3 pages.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue(); //总页数
        for (int j = 1; j <= page; j++) {
            // PageHelper pages only the next MyBatis query, so this call must sit directly before
            // soMapper.list. The false argument skips PageHelper's own count query.
            PageHelper.startPage(j, size, false);
            List<SoReturnPO> list = soReturnMapper.list(q);
            // This lookup is not paged because the startPage above was consumed by the previous
            // query. If two SoPO rows share an order code, Collectors.toMap throws
            // IllegalStateException outside the per-item try, which ends the run.
            Map<String, SoPO> soMap = soMapper.list(new Q().in("orderCode", list.stream().map(SoReturnPO::getOrderCode).distinct().toArray())).stream().collect(Collectors.toMap(SoPO::getOrderCode, v -> v));
            for (SoReturnPO item : list) {
                String orderCode = item.getOrderCode();
                try {
                    // A return whose order code has no SoPO gets null here, and the
                    // NullPointerException on the next line is caught below, skipping that return.
                    SoPO so = soMap.get(orderCode);
                    OrderRefundQueryRequest request = new OrderRefundQueryRequest();
                    request.setMerchantShopId(String.valueOf(so.getStoreId()));
                    request.setUserId(so.getThirdUserId());
                    request.setChannelCode(so.getSysSource());
                    request.setBusinessOrderId(item.getReturnCode());
                    //售后场景：订单已完成为2，否则为1
                    request.setRefundScene(Objects.equals(so.getOrderStatus(), OrderStatus.COMPLETED.getCode()) ? 2 : 1);
                    logger.info(" 订单号：{},b2cOrderRefundQuery request：{}", item.getOrderCode(), JSON.toJSONString(request));
                    OdtsRes<PopRes> response = orderClientApi.b2cOrderRefundQuery(request);
                    logger.info(" 订单号：{},b2cOrderRefundQuery response：{}", item.getOrderCode(), JSON.toJSONString(response));
                    // Work continues only when the outer response succeeded with data and the
                    // inner PopRes code is the string "0".
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        PopRes popRes = response.getData();
                        if (Objects.equals(popRes.getCode(), "0") && popRes.getData() != null) {
                            // The payload is converted to a fastjson JSONObject. A payload that
                            // does not convert to an object fails the cast and is caught below.
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(popRes.getData());
                            // Objects.equals matches only an Integer 3; a string "3" or a Long
                            // would not count as completed.
                            if (jsonObject.containsKey("refundStatus") && Objects.equals(jsonObject.get("refundStatus"), 3)) {
                                //售后完成
                                SoReturnPO soReturnPO = new SoReturnPO();
                                soReturnPO.setReturnStatus(ReturnConstant.RETURN_STATUS_COMPLETED);
                                soReturnPO.setAuditUserName("job_operate");
                                Object refundSuccessTime = jsonObject.get("refundSuccessTime");
                                // A non-zero numeric refundSuccessTime is read as epoch
                                // milliseconds. A missing, zero or non-numeric value falls back to
                                // the current time.
                                if (refundSuccessTime instanceof Number && ((Number) refundSuccessTime).longValue() != 0) {
                                    soReturnPO.setAuditTime(new Date(((Number) refundSuccessTime).longValue()));
                                } else {
                                    soReturnPO.setAuditTime(new Date());
                                }
                                // Only these fields, together with the return code, are passed to
                                // updateReturnStatus.
                                soReturnPO.setReturnCode(item.getReturnCode());
                                soReturnService.updateReturnStatus(soReturnPO);
                            }
                        }
                    }
                }catch (Exception e){
                    // Only the exception message is logged, without the stack trace, and the loop
                    // moves on to the next return.
                    logger.info("售后完成更新异常，订单号：{}，售后单号：{}，异常信息：{}", orderCode, item.getReturnCode(), e.getMessage());
                }
            }
        }
        XxlJobLogger.log("CompensateSoReturnStatusJob end...");
        logger.info("CompensateSoReturnStatusJob end...");
    }

    /**
     * The filters combine as follows: sysSource is an optional IN filter. "start" sets a window of
     * N days with a status filter. "orderCodes" restricts rows to the listed codes. Only when both
     * orderCodes and start are absent does a default 3-day window apply.
     */
    private EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(SoReturnPO.class);
        Date current = new Date();
        if (param.containsKey("sysSource")) {
            // Comma-separated values become the IN list. For example, "A,B" matches sysSource A or
            // B.
            List<String> channelCodes = Arrays.asList(param.get("sysSource").split(","));
            eq.in("sysSource", channelCodes);
        }
        if (param.containsKey("start")) {
            int day = ValueUtils.convert(param.get("start"), int.class);
            //查询当前时间前N天的售后单
            Calendar now = Calendar.getInstance();
            now.setTime(current);
            // With start=7, createTime must fall between 7 days before now and now.
            now.add(Calendar.DATE, -1 * day);
            eq.gte("createTime", now.getTime());
            eq.lte("createTime", current);
            // Only returns in audit-passed or check-passed status are picked up in this mode.
            eq.in("returnStatus", Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_PASS,ReturnConstant.RETURN_STATUS_CHECK_PASS));
        }
        // When orderCodes is given without start, no time or status filter is applied, so returns
        // in any status for those orders are queried.
        if (param.containsKey("orderCodes")) {
            List<String> orderCodes = Arrays.asList(param.get("orderCodes").split(","));
            eq.in("orderCode", orderCodes);
        } else {
            // This default keeps a run with no parameters limited to the last 3 days and the same
            // two statuses.
            if (!param.containsKey("start")) {
                int day = 3;
                //查询近3天的售后单
                Calendar now = Calendar.getInstance();
                now.setTime(current);
                now.add(Calendar.DATE, -1 * day);
                eq.gte("createTime", now.getTime());
                eq.lte("createTime", current);
                eq.in("returnStatus", Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_PASS,ReturnConstant.RETURN_STATUS_CHECK_PASS));
            }
        }
        return eq;
    }
}
