/*
 * Finds orders that one of two external ERPs pushed in and that are now signed or completed, and
 * reports each order's sign time back to the ERP it came from. doExecuteOnCompanyId builds one
 * query, counts its rows, then reads the rows in pages of 100 and hands each order to doLogic.
 * doLogic picks the ERP client by the order's push source, calls its signOrder and saves the reply
 * as a sync record under business type OMS_ORDER_SYNC_ERP:1070. The query leaves out orders that
 * already have a 1070 sync record with syncStatus 1.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.OmsSyncPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.CkERPClientService;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 商家推送erp任务
 */
@JobHandler("erpOrderStatusJob")
@Component
public class ErpOrderStatusJob extends BaseOrderJob {

    private static final Logger log = LoggerFactory.getLogger(ErpOrderStatusJob.class);

    // 订单状态：已签收、已完成
    private static final Integer[] orderStatus = new Integer[]{OrderStatus.SIGNED.getCode(), OrderStatus.COMPLETED.getCode()};
    // 售后状态
    private static final Integer[] returnStatus = new Integer[]{ReturnConstant.RETURN_STATUS_AUDIT_PASS, ReturnConstant.RETURN_STATUS_CHECK_PASS, ReturnConstant.RETURN_STATUS_COMPLETED};
    // 推送来源erp
    private static final String[] pushSources = new String[]{PushSourceEnum.PUSH_SOURCE_CKERP.getCode(), PushSourceEnum.PUSH_SOURCE_HJERP.getCode()};
    @Resource
    private SoMapper soMapper;
    @Resource
    private CkERPClientService ckERPClientService;
    @Resource
    private HjErpClientService hjErpClientService;
    @Resource
    OrderManager orderManager;

    /**
     * Job parameters: day sets the look-back window in days (default 7), and any value for
     * filterStr moves the window from the sign date to the creation time. orderCodes, a
     * comma-separated list, replaces every other filter. companyId, modTotal and modIndex are not
     * read here.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        XxlJobLogger.log("erpOrderStatusJob开始，param：{}", param);
        Date now = new Date();
        // 默认查询7天内有签收时间的订单
        String filterStr = "orderReceiveDate";
        int day = 7;
        if (param.get("day") != null) {
            // A non-numeric day throws NumberFormatException, and the method exits before any
            // query runs.
            day = Integer.parseInt(param.get("day"));
        }
        Date startTime = DateUtils.addDays(now, -day);
        if (param.get("filterStr") != null) {
            filterStr = "orderCreateTime";
        }
        EQ q = new EQ(SoPO.class, "s");
        // With explicit order codes, the status, source, sync flag, time window and both notExists
        // checks are skipped. Listed orders are sent even if they already have a sync record or a
        // return.
        if (param.get("orderCodes") != null) {
            q.selects("id", "orderCode", "orderReceiveDate", "pushSource")
                    .in("orderCode", param.get("orderCodes").split(","));
        } else {
            // Otherwise an order must be signed or completed and come from one of the two ERPs. It
            // must also have syncFlag 1, fall inside the window, have no 1070 sync record with
            // status 1, and have no return in an audit-passed, check-passed or completed status.
            q.selects("id", "orderCode", "orderReceiveDate", "pushSource")
                    .in("orderStatus", orderStatus)
                    .in("pushSource", pushSources)
                    .eq("syncFlag", 1)
                    .gte(filterStr, startTime)
                    .lte(filterStr, now)
                    .notExists(new EQ(OmsSyncPO.class, "s2").selects()
                            .eq("buType", "OMS_ORDER_SYNC_ERP:1070")
                            .eq("syncStatus", 1)
                            .filterField("unionBuId", Filter.Operator.EQ, "s.id"))
                    .get()
                    .notExists(new EQ(SoReturnPO.class, "s3").selects()
                            .in("returnStatus", returnStatus)
                            .filterField("orderCode", Filter.Operator.EQ, "s.order_code"));
        }
        Integer count = soMapper.count(q);
        if (count == null || count == 0) {
            return;
        }
        int size = 100;
        // The page count rounds up, so 250 rows at 100 per page give 3 pages.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();

        for (int j = page; j >= 1; j--) {
            // Count query is disabled; pages come from the earlier count and are read from last to
            // first, so rows that stop matching do not shift pages still to be read.
            PageHelper.startPage(j, size, false);
            List<SoPO> soPoList = soMapper.list(q);
            for (SoPO soPO: soPoList) {
                doLogic(soPO);
            }
        }

    }

    /**
     * Any exception for one order is caught and logged at the end, so the paging loop always moves
     * on to the next order.
     */
    private void doLogic(SoPO soPO) {
        try {
            //构建入参
            Map<String, Object> orderMap = new HashMap<>();
            orderMap.put("orderNumber", soPO.getOrderCode());
            orderMap.put("signTime", com.calvatro.util.date.DateUtils.date2Str(soPO.getOrderReceiveDate()));
            XxlJobLogger.log("开始同步签收状态订单{},签收时间:{}", orderMap.get("orderNumber"), orderMap.get("signTime"));
            JSONObject result = null;
            // An order whose push source matches neither ERP gets no call, so result stays null
            // and is saved with flag false.
            if (Objects.equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode(), soPO.getPushSource())) {
                result = ckERPClientService.signOrder(orderMap);
            } else if (Objects.equals(PushSourceEnum.PUSH_SOURCE_HJERP.getCode(), soPO.getPushSource())) {
                result = hjErpClientService.signOrder(orderMap);
            }

            // Success needs code to equal the integer 0. A missing code, any other value such as
            // the string "0", or no reply at all is saved with flag false.
            if (result != null && result.containsKey("code") && result.get("code").equals(0)) {
                result.put("flag", true);
            } else {
                if (result == null) {
                    result = new JSONObject();
                }
                result.put("flag", false);
            }

            // The sync record is saved on both the success and failure paths, so every attempt
            // that reaches this line leaves a record.
            orderManager.saveOmsSync(soPO.getId(), result, "OMS_ORDER_SYNC_ERP:1070");
            XxlJobLogger.log("同步签收状态成功订单{}", orderMap.get("orderNumber"));
        } catch (Exception e) {
            log.error("erp订单状态推送异常", e);
        }
    }
}
