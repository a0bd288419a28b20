/*
 * Sends logistics delivery orders for call-rider records selected from a start time beforeDays
 * days from now (default -3). It counts the matching records and derives a fixed number of pages
 * of size rows (default 100). For each page it keeps the records passed by the environment gray
 * filter and calls the logistics service per order code. It records operation status 1 on success
 * and 2 on failure or exception.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.oms.backend.order.mapper.CallRiderRecordMapper;
import com.calvatro.oms.backend.order.model.dto.SendLogisticsOrderResultDto;
import com.calvatro.oms.backend.order.model.po.CallRiderRecordPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.LogisticsOrderService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Component;

/**
 * @description：发送物流配送单
 */
@JobHandler(value = "sendLogisticsOrderJob")
@Component
public class SendLogisticsOrderJob extends BaseOrderJob {
    @Resource
    private LogisticsOrderService logisticsOrderService;
    @Resource
    private CallRiderRecordMapper callRiderRecordMapper;
    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("sendLogisticsOrderJob start...executeTime:{}", DateUtil.now());
        // beforeDays is added to now as a signed offset, so it must be negative to look back; "3"
        // would put the start three days ahead.
        String beforeDays = param.getOrDefault("beforeDays", "-3");
        int size = 100;
        String sizeKey = "size";
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        Date beginTime = DateUtils.addDays(new Date(), Integer.parseInt(beforeDays));
        Integer count = this.callRiderRecordMapper.statisticsSendLogisticsOrderList(beginTime);
        if (!Objects.isNull(count) && count != 0) {
            // Page count rounds any remainder up: the division keeps two decimals with rounding
            // mode 2 (ceiling), and setScale(0, 0) rounds up. For example, 250 records at size 100
            // give 2.50 and then 3 pages, and 101 records give 1.01 and then 2.
            int page = BigDecimal.valueOf(count.intValue()).divide(new BigDecimal(size), 2).setScale(0, 0).intValue();

            for (int j = 1; j <= page; j++) {
                // The false flag skips PageHelper's own count query, since the total was taken
                // above; the page count stays fixed even if records change state while sending.
                PageHelper.startPage(j, size, false);
                List<CallRiderRecordPO> list = this.callRiderRecordMapper.selectSendLogisticsOrderList(beginTime);
                if (CollectionUtils.isEmpty(list)) {
                    XxlJobLogger.log("需要预约发送物流配送单的数据为空！");
                } else {
                    // Records are filtered by order code after paging, so a page may shrink or
                    // become empty without affecting the page count.
                    list = environmentGrayLogService.filterEnvironmentGray(list, CallRiderRecordPO::getOrderCode);
                    if (CollectionUtil.isNotEmpty(list)) {
                        for (CallRiderRecordPO recordPO : list) {
                            send(recordPO);
                        }
                    }
                }
            }

            logger.info("sendLogisticsOrderJob end...");
        }
    }

    public void send(CallRiderRecordPO recordPO) {
        String orderCode = recordPO.getOrderCode();
        try {
            XxlJobLogger.log("开始呼叫骑手，订单号：" + orderCode, new Object[0]);

            SendLogisticsOrderResultDto resultDto = logisticsOrderService.sendOrder(orderCode, null);
            // A null result counts as failure; status 1 is written only when the service reports
            // success, otherwise 2.
            boolean success = (resultDto != null && resultDto.isSuccess());
            XxlJobLogger.log("结束呼叫骑手，订单号：" + orderCode + ", 呼叫结果：" + success, new Object[0]);
            this.callRiderRecordMapper.updateOperationStatus(success ? 1 : 2, orderCode);
        } catch (Exception e) {
            XxlJobLogger.log("呼叫骑手发生异常！订单号：" + orderCode, new Object[]{e});
            // An exception from sending also records status 2 for the order and is not rethrown,
            // so one failing order does not stop the page.
            this.callRiderRecordMapper.updateOperationStatus(2, orderCode);
        }
    }
}
