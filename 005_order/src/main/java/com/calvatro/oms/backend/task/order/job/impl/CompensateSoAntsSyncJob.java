/*
 * Retries platform pushes for task rows that are still unsuccessful after at least ten attempts,
 * as a scheduled job run for each company. getQueryParam joins each task to its order to get
 * outOrderCode and applies the optional parameter filters. doExecuteOnCompanyId counts the
 * matches, reads them page by page, and skips rows that lack a type or a payload. It maps each
 * taskActionType to a request class and platform path, parses the stored filterRecord JSON into
 * that class and hands it to PopClientServiceImpl. Most branches also set the platform order id
 * first, and the job itself writes nothing back to the task rows.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoAntsTaskScheduleMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderPrescriptionPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderReceivePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderRefundAgreePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderRefundRejectPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderStatusChangePO;
import com.calvatro.oms.backend.order.model.po.pop.PddOrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;
import com.calvatro.oms.backend.order.model.po.pop.ZaDeliveryPO;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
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
 * Registered with XXL-JOB under the handler name compensateSoAntsSyncJob, which is the name the
 * scheduler's job configuration must use.
 */
@JobHandler(value = "compensateSoAntsSyncJob")
@Component
public class CompensateSoAntsSyncJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * Joined directly to relative paths such as orders/confirm, so the configured value must end
     * with the path separator.
     */
    @Value("${api.pop.baseURL}")
    private String baseURL;
    @Autowired
    private PopClientServiceImpl popClientService;
    @Resource
    private SoAntsTaskScheduleMapper soAntsTaskScheduleMapper;

    /**
     * Counts once, derives a fixed page total from that count, then dispatches each row on its
     * taskActionType and, for one type, on its channelCode.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("CompensateSoAntsSyncJob start... executeTime:{} ", DateUtil.getCurrentDateTime());
        XxlJobLogger.log("CompensateSoAntsSyncJob start...xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));

        int size = 100;
        String sizeKey = "size";
        logger.info("CompensateSoAntsSyncJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("CompensateSoAntsSyncJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));

        // Page length defaults to 100. A non-numeric size makes parseInt throw, and a size of 0
        // makes the page division below throw.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }

        EntityQueryParam q = this.getQueryParam(param);
        if (modTotal > 1) {
            // Shards the rows across instances. With modTotal 4 and modIndex 2, only ids 2, 6, 10
            // and so on are read, so instances with different modIndex values never share a row.
            q.eq("${id} % " + modTotal, modIndex);
        }
        Integer count = this.soAntsTaskScheduleMapper.count((AbstractFilterParam) q);
        if (Objects.isNull(count) || count == 0) {
            return;
        }
        // The int arguments are BigDecimal's rounding constants, 2 for ROUND_CEILING and 0 for
        // ROUND_UP, so this is ceiling division: 250 rows at size 100 give 3 pages, and exactly
        // 200 give 2.
        int page = BigDecimal.valueOf(count.intValue()).divide(new BigDecimal(size), 2).setScale(0, 0).intValue();
        for (int j = 1; j <= page; j++) {
            // Pages advance by number because this method writes nothing to the rows between
            // reads; unlike the invoice job, there is no write-back that would push rows out of
            // the filter.
            PageHelper.startPage(j, size, false);
            List<SoAntsTaskSchedulePO> antList = this.soAntsTaskScheduleMapper.list(q);
            for (SoAntsTaskSchedulePO item : antList) {
                String orderCode = item.getOrderCode();
                logger.info(" 订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                XxlJobLogger.log("订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                // A row with no type cannot be dispatched, and a row with no payload has nothing
                // to parse into a request, so both are logged and passed over.
                if (Objects.isNull(item.getTaskActionType()) || Objects.isNull(item.getFilterRecord())
                        || item.getFilterRecord().trim().isEmpty()) {
                    logger.warn("CompensateSoAntsSyncJob skip task, orderCode：{} taskActionType：{}", orderCode, item.getTaskActionType());
                    XxlJobLogger.log("CompensateSoAntsSyncJob skip task, orderCode：{} taskActionType：{}", orderCode, item.getTaskActionType());
                    continue;
                }
                // Tasks with a null taskActionType were skipped above. Types not matched below
                // are silently skipped.
                if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_RECEIVE)) {
                    // 确认收单
                    OrderReceivePO requestData = JSON.parseObject(item.getFilterRecord(), OrderReceivePO.class);
                    // Replaces the platform order id in the stored JSON with outOrderCode from the
                    // joined order table. Every branch below except the own-company invoice does
                    // the same.
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // exectue receives the full URL and also the bare path and order code as
                    // separate arguments.
                    popClientService.exectue(requestData, item, baseURL + "orders/confirm", "orders/confirm", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_RECEIVE_FAILED)) {
                    // 确认收单失败
                    OrderReceivePO requestData = JSON.parseObject(item.getFilterRecord(), OrderReceivePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // The failed variant posts the same class to the same path; the two requests
                    // differ only in what each task's filterRecord holds.
                    popClientService.exectue(requestData, item, baseURL + "orders/confirm", "orders/confirm", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PRESCRIPTION)) {
                    // 处方审核
                    OrderPrescriptionPO requestData = JSON.parseObject(item.getFilterRecord(), OrderPrescriptionPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/cfy-audit", "orders/cfy-audit", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PRESCRIPTION_FAILED)) {
                    // 处方审核失败
                    OrderPrescriptionPO requestData = JSON.parseObject(item.getFilterRecord(), OrderPrescriptionPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // As with receipt, success and failure of the prescription audit share one
                    // class and the cfy-audit path.
                    popClientService.exectue(requestData, item, baseURL + "orders/cfy-audit", "orders/cfy-audit", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ORDER_STATUS_DELIVER)) {
                    // 订单出库
                    OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/status-change", "orders/status-change", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER)) {
                    // 订单完成
                    OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // Outbound and completed tasks both use OrderStatusChangePO and the
                    // status-change path.
                    popClientService.exectue(requestData, item, baseURL + "orders/status-change", "orders/status-change", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_REFUND_SUCCESS)) {
                    // 退款成功，同意退款
                    OrderRefundAgreePO requestData = JSON.parseObject(item.getFilterRecord(), OrderRefundAgreePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/refund-agree", "orders/refund-agree", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_REFUND_FAILED)) {
                    // 退款失败，拒绝退款
                    OrderRefundRejectPO requestData = JSON.parseObject(item.getFilterRecord(), OrderRefundRejectPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // Refund rejection has its own request class and path, unlike the shared-path
                    // pairs above.
                    popClientService.exectue(requestData, item, baseURL + "orders/refund-reject", "orders/refund-reject", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_INVOICE)) {
                    // 发票回传
                    OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // Invoice tasks here are sent with filterRecord exactly as stored, whereas the
                    // invoice job first overwrites eInvoiceUrl with the invoice table's pdf_url.
                    popClientService.exectue(requestData, item, baseURL + "orders/e-invoice", "orders/e-invoice", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ZA_B2C_DELIVER)
                        || item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ZA_B2C_OVER)) {
                    // 订单发货，完成通知
                    ZaDeliveryPO requestData = JSON.parseObject(item.getFilterRecord(), ZaDeliveryPO.class);
                    // Both the ZA delivery and ZA completion types map to ZaDeliveryPO and
                    // logistics/sync.
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/logistics/sync", "orders/logistics/sync", orderCode);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_MY_B2C_DELIVERY_NOT_SIGN)) {
                    // 已发货运输中
                    if (Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_210011)) {
                        // 状态变更为运输中，行为通知
                        OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                        // For this task type the channel picks the request: CHANNEL_CODE_210011
                        // goes to status-change. A channel matching neither check is neither sent
                        // nor logged.
                        requestData.setPlatformOrderId(item.getOutOrderCode());
                        popClientService.exectue(requestData, item, baseURL + "orders/status-change", "orders/status-change", orderCode);
                    } else if (Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_210012) || Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_1002470003)) {
                        //物流更新
                        ZaDeliveryPO requestData = JSON.parseObject(item.getFilterRecord(), ZaDeliveryPO.class);
                        // CHANNEL_CODE_210012 and CHANNEL_CODE_1002470003 reuse the ZA delivery
                        // class and the logistics sync path.
                        requestData.setPlatformOrderId(item.getOutOrderCode());
                        popClientService.exectue(requestData, item, baseURL + "orders/logistics/sync", "orders/logistics/sync", orderCode);
                    }
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PDD_INVOICE)) {
                    PddOrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), PddOrderInvoicePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // The PDD invoice push is given only the request and the task, not a URL built
                    // from baseURL.
                    popClientService.pddInvoicePush(requestData, item);
                } else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_BENSI_INVOICE)) {
                    // 本司发票回传
                    OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    // No platform order id is set for own-company invoices, so the request keeps
                    // the value from filterRecord; the whole request is logged before the push.
                    logger.info("订单编号为：{}，发票回传数据信息为：{}", item.getOrderCode(), JSON.toJSONString(requestData));
                    popClientService.pushOrderInvoice(requestData, item);
                }
            }
        }
        XxlJobLogger.log("CompensateSoAntsSyncJob end...");
        logger.info("CompensateSoAntsSyncJob end...");
    }

    /**
     * Selects every task column except outOrderCode, which instead comes from the joined order
     * table b. Both fixed conditions, isSuccess = 0 and retryCount >= 10, always apply whatever
     * the parameters.
     */
    private EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(SoAntsTaskSchedulePO.class, "a")
                .excludeSelectFields("outOrderCode");
        eq.join(new EQ(SoPO.class, "b").selects("orderCode", "outOrderCode")).on("orderCode", "orderCode");

        Date current = new Date();
        eq.eq("isSuccess", 0);
        // 只补偿（尝试10次）仍然失败的数据
        eq.gte("retryCount", 10);
        if (param.containsKey("channelCodes")) {
            List<String> channelCodes = Arrays.asList(param.get("channelCodes").split(","));
            eq.in("channelCode", channelCodes);
        }
        // Without taskActionTypes there is no type filter at all, unlike the invoice job, which
        // defaults to POP_ACTION_TYPE_INVOICE.
        if (param.containsKey("taskActionTypes")) {
            List<String> taskActionTypes = Arrays.asList(param.get("taskActionTypes").split(","));
            eq.in("taskActionType", taskActionTypes);
        }
        // start and end count whole days back from the same instant. For example, start=30 and
        // end=2 keep rows created from 30 days ago up to, but not including, 2 days ago.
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

        // Combines with the fixed lower bound: retryCount=15 keeps tasks tried 10 to 14 times, and
        // any value of 10 or less matches no row.
        if (param.containsKey("retryCount")) {
            eq.lt("retryCount", ValueUtils.convert(param.get("retryCount"), int.class));
        }

        // Order codes only narrow the set further, so a listed order is still left out unless it
        // also has isSuccess = 0 and retryCount of at least 10.
        if (param.containsKey("orderCodes")) {
            List<String> orderCodes = Arrays.asList(param.get("orderCodes").split(","));
            eq.in("orderCode", orderCodes);
        }

        return eq;
    }
}
