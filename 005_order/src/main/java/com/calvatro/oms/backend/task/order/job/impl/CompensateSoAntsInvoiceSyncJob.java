/*
 * Re-sends electronic invoice data for tasks in the task schedule table to the platform through
 * PopClientServiceImpl, as a scheduled job run for each company. doExecuteOnCompanyId builds the
 * filter with getQueryParam, counts the matches once, then reads them page by page. The query
 * returns each row's filterRecord already patched with the invoice table's pdf_url. That patched
 * record is written back to the task row, parsed into the request class for the row's action type
 * and handed to the client service. Job parameters arrive as a string map, and each optional key
 * narrows the query.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoAntsTaskScheduleMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.PddOrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.U;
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

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Registered with XXL-JOB under the handler name compensateSoAntsInvoiceSyncJob, which is the name
 * the scheduler's job configuration must use.
 */
@JobHandler(value = "compensateSoAntsInvoiceSyncJob")
@Component
public class CompensateSoAntsInvoiceSyncJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * Joined directly to relative paths such as orders/e-invoice, so the configured value must end
     * with the path separator.
     */
    @Value("${api.pop.baseURL}")
    private String baseURL;
    @Autowired
    private PopClientServiceImpl popClientService;
    @Resource
    private SoAntsTaskScheduleMapper soAntsTaskScheduleMapper;

    /**
     * Counts first and then loops over a page total fixed from that count. The count is not taken
     * again, even though the write-back inside the loop changes which rows match.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        int size = 100;
        String sizeKey = "size";
        logger.info("CompensateSoAntsInvoiceSyncJob xxljob params：{}", JSON.toJSONString(param));
        XxlJobLogger.log("CompensateSoAntsInvoiceSyncJob xxljob params：{}", JSON.toJSONString(param));

        // Page length defaults to 100. A non-numeric size makes parseInt throw, and a size of 0
        // makes the page division below throw.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        EntityQueryParam q = getQueryParam(param);
        // Shards the rows across instances. With modTotal 3 and modIndex 1, only ids 1, 4, 7 and
        // so on are taken, so instances with different modIndex values never share a row.
        if (modTotal > 1) {
            q.eq("${id} % " + modTotal, modIndex);
        }

        Integer count = this.soAntsTaskScheduleMapper.count((AbstractFilterParam) q);
        if (Objects.isNull(count) || count == 0) {
            XxlJobLogger.log("CompensateSoAntsInvoiceSyncJob end...无数据");
            logger.info("CompensateSoAntsInvoiceSyncJob end...无数据");
            return;
        }

        // Ceiling division: 250 rows at size 100 gives 2.5, which rounds up to 3 pages. The
        // quotient already has scale 0, so setScale changes nothing.
        int page = BigDecimal.valueOf(count.intValue()).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();
        for (int j = 1; j <= page; j++) {
            // Pages are read by fixed offset when orderCodes are given. Otherwise rows stop
            // matching the filter after the update below, so the first page is read each time.
            PageHelper.startPage(param.containsKey("orderCodes") ? j : 1, size, false);
            List<SoAntsTaskSchedulePO> antList = this.soAntsTaskScheduleMapper.list(q);
            for (SoAntsTaskSchedulePO item : antList) {
                String orderCode = item.getOrderCode();
                logger.info(" 订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                XxlJobLogger.log("订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                // Saves the patched filterRecord, with eInvoiceUrl set to the invoice pdf_url, by
                // id before the push. Only that column is written, and it is written even if the
                // push that follows fails.
                soAntsTaskScheduleMapper.update(new U(item).withUpdateFields("filterRecord").eqField("id"));
                // A task with an unmatched action type is only logged, but its filterRecord has
                // still been rewritten above.
                if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_INVOICE)) {
                    // 发票回传请求体
                    OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    // Replaces the platform order id in the stored JSON with outOrderCode from the
                    // joined order table.
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/e-invoice", "orders/e-invoice", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PDD_INVOICE)) {
                    PddOrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), PddOrderInvoicePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.pddInvoicePush(requestData, item);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_BENSI_INVOICE)) {
                    // 本司发票回传请求体
                    OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    // Unlike the two branches above, no platform order id is set here, so the
                    // request keeps whatever filterRecord carried.
                    popClientService.pushOrderInvoice(requestData, item);
                } else {
                    logger.info(" 订单号：{}  taskActionType：{}, 不是发票任务类型", item.getOrderCode(), item.getTaskActionType());
                    XxlJobLogger.log("订单号：{}  taskActionType：{}, 不是发票任务类型", item.getOrderCode(), item.getTaskActionType());
                }
            }
        }
        XxlJobLogger.log("CompensateSoAntsInvoiceSyncJob end...");
        logger.info("CompensateSoAntsInvoiceSyncJob end...");
    }

    /**
     * Joins the task table (a), the invoice table (b) and the order table (c) on orderCode. The
     * selected filterRecord is a JSON_SET copy of the stored column whose eInvoiceUrl is replaced
     * by b.pdf_url, and that copy is what the job pushes and saves.
     */
    private EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(SoAntsTaskSchedulePO.class, "a")
                .selects("id", "orderCode", "taskActionType", "channelCode")
                .select("JSON_SET(${a.filter_record}, '$.eInvoiceUrl', ${b.pdf_url})", "filterRecord");
        eq.join(new EQ(SoInvoicePO.class, "b")).on("orderCode", "orderCode");
        eq.join(new EQ(SoPO.class, "c").selects("outOrderCode")).on("orderCode", "orderCode");


        Date current = new Date();
        if (param.containsKey("channelCodes")) {
            List<String> channelCodes = Arrays.asList(param.get("channelCodes").split(","));
            eq.in("channelCode", channelCodes);
        }
        // Without taskActionTypes only POP_ACTION_TYPE_INVOICE tasks are read, so the PDD and
        // own-company branches run only when this key lists those types.
        if (param.containsKey("taskActionTypes")) {

            List<String> taskActionTypes = Arrays.asList(param.get("taskActionTypes").split(","));
            eq.in("taskActionType", taskActionTypes);
        } else {
            eq.eq("taskActionType", SoConstant.POP_ACTION_TYPE_INVOICE);
        }
        // start and end count whole days back from the same instant. For example, start=7 and
        // end=1 keep rows created from 7 days ago up to, but not including, 1 day ago.
        if (param.containsKey("start")) {
            int day = ValueUtils.convert(param.get("start"), int.class);
            Calendar now = Calendar.getInstance();
            now.setTime(current);
            now.add(Calendar.DAY_OF_MONTH, -1 * day);
            eq.gte("createTime", now.getTime());
        }
        if (param.containsKey("end")) {
            int day = ValueUtils.convert(param.get("end"), int.class);
            Calendar now = Calendar.getInstance();
            now.setTime(current);
            now.add(Calendar.DAY_OF_MONTH, -1 * day);
            eq.lt("createTime", now.getTime());
        }

        // startTime and endTime are passed as raw strings, so they must be in a form the database
        // can compare with createTime.
        if (param.containsKey("startTime")) {
            //开始时间
            eq.gte("createTime", param.get("startTime"));
        }
        if (param.containsKey("endTime")) {
            //结束时间
            eq.lt("createTime", param.get("endTime"));
        }

        if (param.containsKey("retryCount")) {
            eq.lt("retryCount", ValueUtils.convert(param.get("retryCount"), int.class));
        }

        // Listed order codes are taken even when their stored eInvoiceUrl already equals pdf_url.
        // Otherwise only tasks whose stored eInvoiceUrl differs from pdf_url match, and the
        // write-back in doExecuteOnCompanyId makes a processed row stop matching.
        if (param.containsKey("orderCodes")) {
            List<String> orderCodes = Arrays.asList(param.get("orderCodes").split(","));
            eq.in("orderCode", orderCodes);
        } else {
            eq.filterField("b.pdf_url", Filter.Operator.NEQ, "JSON_UNQUOTE(JSON_EXTRACT(a.filter_record, '$.eInvoiceUrl'))");
        }

        return eq;
    }


}
