/*
 * Asks an external ERP to lock the orders returned by the mapper's cancel-order query for a given
 * beforeHour, and records each lock that succeeds. The job parameters size and beforeHour set the
 * page size (default 100) and the hour value passed to the query (default 24). The order count
 * fixes how many pages are read. Each order goes to the client that matches its push source, and a
 * response code of 0 leads to an OMS sync record through OrderManager. A failure is logged per
 * order and does not stop the run.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.third.auth.service.auth.api.business.JiuZhouService;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.OrderLockResponse;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@JobHandler("soCancelToLockJob")
@Component
public class SoCancelToLockJob extends BaseOrderJob {

    private static final Logger log = LoggerFactory.getLogger(SoCancelToLockJob.class);

    @Resource
    private SoMapper soMapper;
    @Resource
    OrderManager orderManager;
    @Resource
    private JiuZhouService jiuZhouService;
    @Resource
    private HjErpClientService hjErpClientService;

    static final long one_hour = 60 * 60;

    @Override
    protected void doExecuteOnCompanyId(Long aLong, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("soCancelToLockJob start...");
        XxlJobLogger.log("soCancelToLockJob start...xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));

        int size = 100;
        String sizeKey = "size";
        int beforeHour = 24;

        logger.info("soCancelToLockJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("soCancelToLockJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));

        // param must be non-null here. size and beforeHour must be integer strings, or parseInt
        // throws and the run ends before any order is read.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }

        if (param.containsKey("beforeHour")) {
            beforeHour = Integer.parseInt(param.get("beforeHour"));
        }

        int count = soMapper.getCancelOrderCount(beforeHour);
        // The int overload of divide takes a legacy rounding-mode constant, where 2 is
        // ROUND_CEILING. The quotient keeps count's scale of 0, so 250 orders at size 100 give 3
        // pages. A size of 0 throws ArithmeticException.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), 2).setScale(0, BigDecimal.ROUND_UP).intValue();

        // Pages are read from the last one down to page 1.
        for (int num = page; num > 0; num--) {
            logger.info("soCancelToLockJob 查询... beforeHour:{}", beforeHour);
            List<SoVO> orderCodeList = getCancelOrder(beforeHour, num, size);
            logger.info("soCancelToLockJob 查询... beforeHour:{},resultNum:{}", beforeHour, orderCodeList.size());

            for (SoVO soVo : orderCodeList) {
                pushErpLockOrder(soVo);
            }
        }

        XxlJobLogger.log("soCancelToLockJob end...");
        logger.info("soCancelToLockJob end...");
    }


    private List<SoVO> getCancelOrder(Integer beforeHour, int pageIndex, int pageSize) {
        // startPage binds only to the next query, so the mapper call must follow it directly.
        PageHelper.startPage(pageIndex, pageSize);
        List<SoVO> orderCodeList = soMapper.getCancelOrder(beforeHour);
        return orderCodeList;
    }

    private void pushErpLockOrder(SoVO soVO) {
        try {
            JSONObject result = new JSONObject();
            // The JSON {flag: true} is the payload stored with the sync record.
            result.put("flag", true);
            // The outer order code is preferred. The internal code is used instead when the outer
            // one is empty or longer than 23 characters, so a 30-character outer code is replaced
            // by orderCode.
            String orderNumber = StringUtils.isEmpty(soVO.getOutOrderCode()) ? soVO.getOrderCode() : soVO.getOutOrderCode();
            if (StringUtils.length(orderNumber) > 23) {
                orderNumber = soVO.getOrderCode();
            }
            OrderLockResponse jiuZhouResponse = null;
            // The push source chooses between the two ERP clients. Any other source leaves the
            // response null, so nothing is recorded for that order.
            if (Objects.equals(PushSourceEnum.PUSH_SOURCE_CKERP.getCode(), soVO.getPushSource())) {
                jiuZhouResponse = jiuZhouService.lockOrder(orderNumber);
            } else if (Objects.equals(PushSourceEnum.PUSH_SOURCE_HJERP.getCode(), soVO.getPushSource())) {
                jiuZhouResponse = hjErpClientService.lockOrder(orderNumber);
            }
            logger.info("soCancelToLockJob 锁单返回， orderCode:{}，rep:{}", soVO.getOrderCode(), JSON.toJSONString(jiuZhouResponse));
            if (!Objects.isNull(jiuZhouResponse)) {
                // Only code 0 counts as a successful lock.
                if (Objects.equals(jiuZhouResponse.getCode(), 0)) {
                    logger.info("soCancelToLockJob 锁单成功... orderCode:{}", soVO.getOrderCode());
                    orderManager.saveOmsSync(soVO.getId(), result, OmsStrEnums.OMS_PUSH_ERP_LOCK.getCode());
                }
            }
        } catch (Exception e) {
            logger.info("调用ERP锁单接口失败订单号{}，异常:{}", soVO.getOrderCode(), e);
        }
    }
}
