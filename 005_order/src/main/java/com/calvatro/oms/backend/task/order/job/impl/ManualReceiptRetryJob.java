/*
 * Resends stored logistics status callbacks that need a retry, replaying each one to the
 * configured callback URL. doExecuteOnCompanyId counts the retry records the mapper returns for a
 * start time, then reads them in pages and passes each record to doRetry. doRetry rebuilds the
 * original form fields from the record's stored JSON body, posts them, and writes status 1 or 2
 * back to the record depending on the reply's success flag.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.ThirdPlatformLogisticsStatusCallbackRecordMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.ThirdPlatformLogisticsStatusCallbackRecordPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.oms.backend.util.HttpHelper;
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

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 手工建单失败重试定时器
 */
@JobHandler("manualReceiptRetryJob")
@Component
public class ManualReceiptRetryJob extends BaseOrderJob {

    @Value("${logistics.callback.url}")
    private String logisticsCallBackUrl;

    @Resource
    private ThirdPlatformLogisticsStatusCallbackRecordMapper statusCallbackRecordMapper;

    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Resource
    private DictCodeMapper dictCodeMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex)
            throws Exception {
        logger.info("manualReceiptRetryJob start...");
        // beforeDays is added to the current time, so it must be negative to look back. The
        // default of -3 starts the window three days ago.
        String beforeDays = param.getOrDefault("beforeDays", "-3");
        Date beginTime = DateUtils.addDays(new Date(), Integer.parseInt(beforeDays));
        int size = 100;
        // The first undeleted dictionary row with category job_page_size and code page_size can
        // override the page size through its name column. A non-numeric name throws before any
        // record is read.
        List<DictCodePO> dictCodePOList = dictCodeMapper.list(new QueryParam().eq("category", "job_page_size").eq("code", "page_size").eq("isDeleted", 0));
        if (CollectionUtils.isNotEmpty(dictCodePOList) && !StringUtils.isEmpty(dictCodePOList.get(0).getName())){
            size = Integer.parseInt(dictCodePOList.get(0).getName());
        }
        //查询beginTime之后需要重试的记录数
        Integer count = statusCallbackRecordMapper.selectRetryListCount(beginTime);
        if (count == null || count == 0) {
            return;
        }
        // The page count rounds up, so 250 records at a size of 100 give 3 pages.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, 0).intValue();
        
        for (int j = page; j >= 1; j--) {
            // Count query is disabled; paging relies on the earlier count. Pages are walked from last
            // to first so records updated in a processed page cannot shift the pages still to come.
            PageHelper.startPage(j, size, false);
            //查询beginTime之后需要重试的记录
            List<ThirdPlatformLogisticsStatusCallbackRecordPO> list = statusCallbackRecordMapper.selectRetryList(beginTime);
            // An empty page is logged and skipped instead of ending the loop, so the earlier pages
            // are still read.
            if (CollectionUtils.isEmpty(list)) {
                XxlJobLogger.log("需要重试的数据为空！");
                continue;
            }
            for (ThirdPlatformLogisticsStatusCallbackRecordPO recordPO : list) {
                doRetry(recordPO);
            }
        }
        logger.info("manualReceiptRetryJob end...");
    }

    /**
     * Returns true once the record's status has been updated, and false if any step throws. On
     * false the record's status is left unchanged.
     */
    public boolean doRetry(ThirdPlatformLogisticsStatusCallbackRecordPO recordPO) {
        try {
            String body = recordPO.getBody();
            // The stored body must parse as a JSON object. Each of the seven fields is copied as a
            // string, and a missing field is put in as null.
            JSONObject jsonObject = JSON.parseObject(body);
            Map<String, String> params = new HashMap<>();
            params.put("cmd", jsonObject.getString("cmd"));
            params.put("platform", jsonObject.getString("platform"));
            params.put("source", jsonObject.getString("source"));
            params.put("timestamp", jsonObject.getString("timestamp"));
            params.put("operator", jsonObject.getString("operator"));
            params.put("body", jsonObject.getString("body"));
            params.put("sign", jsonObject.getString("sign"));
            XxlJobLogger.log("订单号：{},请求数据：{}", recordPO.getOrderCode(), StringUtils.join(params.entrySet().iterator(), ","));
            String response = HttpHelper.postForm(logisticsCallBackUrl, params, null);

            XxlJobLogger.log("订单号：{},中台返回结果：{}", recordPO.getOrderCode(), response);

            JSONObject result = JSON.parseObject(response);
            Boolean success = result.getBoolean("success");
            // Status 1 only when success reads as true, otherwise 2. A reply that cannot be read
            // as a JSON object ends in the catch, and no update is made.
            int status = Objects.equals(success, Boolean.TRUE) ? 1 : 2;
            statusCallbackRecordMapper.updateOperationStatus(recordPO.getId(), status);

            return true;
        } catch (Exception e) {
            XxlJobLogger.log("订单号：" + recordPO.getOrderCode() + ",重试发生异常！", e);
            return false;
        }
    }
}
