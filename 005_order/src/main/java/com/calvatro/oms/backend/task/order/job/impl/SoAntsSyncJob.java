/*
 * Reads queued sync tasks from popClientService page by page and replays each one to an external
 * order API chosen by its action type. Job parameters can narrow the task query to one orderCode,
 * to a creation window built from dateSubDay, and to modTotal/modIndex sharding, and they can set
 * the page size. The total is counted once up front to fix the number of pages. For each task on a
 * page, the filterRecord JSON is parsed into a request object, tagged with the task's
 * outOrderCode, and passed to popClientService.exectue with an endpoint path, or to one of two
 * invoice push methods.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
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
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@JobHandler("soAntsSyncJob")
@Component
public class SoAntsSyncJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(getClass());

    /**
     * This prefix is joined directly to relative paths such as "orders/confirm", so it must end
     * with a slash for the joined URLs to be well formed.
     */
    @Value("${api.pop.baseURL}")
    private String baseURL;

    @Autowired
    private PopClientServiceImpl popClientService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("SoAntsSyncJob start... executeTime:{} ", DateUtil.getCurrentDateTime());
        XxlJobLogger.log("SoAntsSyncJob start...xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        final int size = 100;
        String sizeKey = "size";
        logger.info("SoAntsSyncJob xxljob params：", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("SoAntsSyncJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        int pageSize = 0;
        // An explicit "size" parameter overrides the default of 100. A non-numeric value makes
        // parseInt throw NumberFormatException before any task is read.
        if (param.containsKey(sizeKey)) {
            pageSize = Integer.parseInt(param.get(sizeKey));
        }else {
            pageSize = size;
        }
        Map<String, Object> antsTaskListParam = new HashMap<>();
        // With no orderCode key, the filter is left out and every task matching the other
        // conditions is read.
        if (param.containsKey("orderCode")) {
            antsTaskListParam.put("orderCode", param.get("orderCode"));
        }
        if (param.containsKey("dateSubDay")) {
            // The window runs from nowDate shifted by -dateSubDay through DateUtil.getDateAdd up
            // to the current moment. A non-numeric value throws before the count query.
            Integer dateSubDay = Integer.parseInt(param.get("dateSubDay"));
            Date nowDate = new Date();
            antsTaskListParam.put("createEndTime", nowDate);
            antsTaskListParam.put("createStartTime",DateUtil.getDateAdd(nowDate, -dateSubDay));
        }

        // Shard bounds go into the query only when more than one shard runs. With modTotal 0 or 1,
        // this executor reads all matching tasks.
        if (modTotal > 1) {
            antsTaskListParam.put("modTotal", modTotal);
            antsTaskListParam.put("modIndex", modIndex);
        }

        logger.info("SoAntsSyncJob antsTaskListParam： {}", Objects.isNull(antsTaskListParam) ? null :JSON.toJSONString(antsTaskListParam));
        XxlJobLogger.log("SoAntsSyncJob antsTaskListParam：{} ", Objects.isNull(antsTaskListParam) ? null :JSON.toJSONString(antsTaskListParam));

        // Counts with the same parameter map that the page queries use below. A null or zero count
        // ends the job without the end-of-run log lines.
        Integer count = popClientService.antsTaskListByOrderCodeCount(antsTaskListParam);
        if (Objects.isNull(count) || count == 0) {
            return;
        }
        // 总条数除以每页条数向上取整得到页数
        BigDecimal countPageSize = BigDecimal.valueOf(count).divide(new BigDecimal(pageSize), 2, BigDecimal.ROUND_UP);
        // Rounding mode 0 is ROUND_UP, so any remainder adds a page. For example, 250 tasks at
        // size 100 gives 2.50 and then 3 pages, and 1 task at size 300 gives 0.0034 rounded up to
        // 0.01 and then 1 page. A size of 0 makes the divide above throw ArithmeticException.
        Integer pageCount = countPageSize.setScale(0, 0).intValue();
        int pageNumber = 1;
        // The loop runs pageCount times, one page per pass.
        for (int j = pageNumber; j <= pageCount; j++) {
            // PageHelper applies the page only to the next query on this thread, so nothing may
            // run between this call and the list query. The false argument turns off its own count
            // query, because the count above is reused.
            PageHelper.startPage(j, pageSize, false);
            List<SoAntsTaskSchedulePO> antList = popClientService.antsTaskListByOrderCode(antsTaskListParam);
            // An empty page is possible if tasks changed after the count; the inner loop then does
            // nothing for that pass.
            for (SoAntsTaskSchedulePO item : antList) {
                String orderCode = item.getOrderCode();
                logger.info(" 订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                XxlJobLogger.log("订单号：{}  filterRecord：{}", item.getOrderCode(), item.getFilterRecord());
                // A task with no action type or a blank filterRecord is logged as a warning and
                // skipped. The rest of the page is still processed.
                if (Objects.isNull(item.getTaskActionType()) || Objects.isNull(item.getFilterRecord())
                        || item.getFilterRecord().trim().isEmpty()) {
                    logger.warn("SoAntsSyncJob skip task, orderCode：{} taskActionType：{}", orderCode, item.getTaskActionType());
                    XxlJobLogger.log("SoAntsSyncJob skip task, orderCode：{} taskActionType：{}", orderCode, item.getTaskActionType());
                    continue;
                }
                // The action type is compared with equals on the task's value; tasks with a null
                // action type were skipped above. Success and failure variants of the same action go
                // to the same endpoint.
                if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_RECEIVE)) {
                    // JSON.parseObject returns null for a null or empty filterRecord; such tasks
                    // are skipped above so they do not stop the remaining tasks in this run.
                    final OrderReceivePO requestData = JSON.parseObject(item.getFilterRecord(), OrderReceivePO.class);
                    // The platform order id always comes from the task's outOrderCode, replacing
                    // any value parsed from filterRecord.
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    // exectue is given both the full URL and the bare path, together with the task
                    // and its order code.
                    popClientService.exectue(requestData, item, baseURL + "orders/confirm",
                            "orders/confirm", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_RECEIVE_FAILED)) {
                    // The failed variant parses the same request type and posts to the same
                    // confirm endpoint as the success variant.
                    final OrderReceivePO requestData = JSON.parseObject(item.getFilterRecord(), OrderReceivePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/confirm",
                            "orders/confirm", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PRESCRIPTION)) {
                    final OrderPrescriptionPO requestData = JSON.parseObject(item.getFilterRecord(), OrderPrescriptionPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/cfy-audit",
                            "orders/cfy-audit", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PRESCRIPTION_FAILED)) {
                    final OrderPrescriptionPO requestData = JSON.parseObject(item.getFilterRecord(), OrderPrescriptionPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/cfy-audit",
                            "orders/cfy-audit", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ORDER_STATUS_DELIVER)) {
                    // Deliver and over status changes share OrderStatusChangePO and the
                    // status-change endpoint; only the parsed content differs.
                    final OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/status-change",
                            "orders/status-change", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER)) {
                    final OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/status-change",
                            "orders/status-change", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_REFUND_SUCCESS)) {
                    // Refund outcomes use different request types and endpoints: agree uses
                    // OrderRefundAgreePO and refund-agree, and failure uses OrderRefundRejectPO
                    // and refund-reject.
                    final OrderRefundAgreePO requestData = JSON.parseObject(item.getFilterRecord(), OrderRefundAgreePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/refund-agree",
                            "orders/refund-agree", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_REFUND_FAILED)) {
                    final OrderRefundRejectPO requestData = JSON.parseObject(item.getFilterRecord(), OrderRefundRejectPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/refund-reject",
                            "orders/refund-reject", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_INVOICE)) {
                    // The electronic invoice goes through the generic exectue path, unlike the PDD
                    // and BENSI invoice types below.
                    final OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/e-invoice",
                            "orders/e-invoice", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ZA_B2C_DELIVER)) {
                    // ZA deliver and ZA over both post a ZaDeliveryPO to the logistics sync
                    // endpoint.
                    final ZaDeliveryPO requestData = JSON.parseObject(item.getFilterRecord(), ZaDeliveryPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/logistics/sync",
                            "orders/logistics/sync", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_ZA_B2C_OVER)) {
                    final ZaDeliveryPO requestData = JSON.parseObject(item.getFilterRecord(), ZaDeliveryPO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.exectue(requestData, item, baseURL + "orders/logistics/sync",
                            "orders/logistics/sync", orderCode);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_MY_B2C_DELIVERY_NOT_SIGN)) {
                    // For this action type, the endpoint depends on the channel. Channel 210011
                    // sends a status change, 210012 or 1002470003 sends a logistics sync, and any
                    // other or null channel sends nothing.
                    if (Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_210011)){
                        final OrderStatusChangePO requestData = JSON.parseObject(item.getFilterRecord(), OrderStatusChangePO.class);
                        requestData.setPlatformOrderId(item.getOutOrderCode());
                        popClientService.exectue(requestData, item, baseURL + "orders/status-change",
                                "orders/status-change", orderCode);
                    }else if (Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_210012) || Objects.equals(item.getChannelCode(), InitializedSoConstant.CHANNEL_CODE_1002470003)){
                        final ZaDeliveryPO requestData = JSON.parseObject(item.getFilterRecord(), ZaDeliveryPO.class);
                        requestData.setPlatformOrderId(item.getOutOrderCode());
                        popClientService.exectue(requestData, item, baseURL + "orders/logistics/sync",
                                "orders/logistics/sync", orderCode);
                    }
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_PDD_INVOICE)) {
                    // The PDD invoice is handed to pddInvoicePush with the task. No baseURL or
                    // endpoint path is passed from here.
                    final PddOrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), PddOrderInvoicePO.class);
                    requestData.setPlatformOrderId(item.getOutOrderCode());
                    popClientService.pddInvoicePush(requestData, item);
                }else if (item.getTaskActionType().equals(SoConstant.POP_ACTION_TYPE_BENSI_INVOICE)) {
                    // Unlike every other branch, this request is not given the outOrderCode as
                    // platform order id before it is logged and pushed. Action types matching no
                    // branch fall through silently.
                    final OrderInvoicePO requestData = JSON.parseObject(item.getFilterRecord(), OrderInvoicePO.class);
                    logger.info("订单编号为：{}，发票回传数据信息为：{}", item.getOrderCode(), JSON.toJSONString(requestData));
                    popClientService.pushOrderInvoice(requestData, item);
                }
            }
        }
        // This line is reached only after every page is done. An exception from parsing or sending
        // leaves the method earlier, and the remaining tasks of the run are not processed.
        XxlJobLogger.log("soAntsSyncJob end...", new Object[]{});
        logger.info("soAntsSyncJob end...");
    }
}
