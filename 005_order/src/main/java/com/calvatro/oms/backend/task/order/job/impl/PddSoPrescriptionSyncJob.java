/*
 * A scheduled job that finds orders returned by queryOrderWithoutPrescriptionCount/List within a
 * creation-time window, asks JHPrescriptionService for their prescriptions, and stores the
 * returned prescription URLs on each order. doExecuteOnCompanyId turns the job parameters into a
 * query map, counts the matching rows, then pages through them with PageHelper and passes each
 * non-empty page to doExecute. doExecute sends one remote request per page, keyed by outer order
 * codes, and writes results through SoOrderRxService. All orders on a page therefore share one
 * call and one failure outcome.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.vo.ChannelSoPrescriptionVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.soa.cfzx.dto.Result;
import com.calvatro.oms.backend.order.soa.cfzx.jhjk.JHPrescriptionService;
import com.calvatro.oms.backend.order.soa.model.dto.JHQueryPrescriptionRequest;
import com.calvatro.oms.backend.order.soa.model.dto.JHQueryPrescriptionResponse;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.base.UpdateParamBuilder;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler("pddSoPrescriptionSyncJob")
@Component
public class PddSoPrescriptionSyncJob extends BaseOrderJob {

    protected final Logger logger = LogUtils.getLogger(getClass());
    @Resource
    private SoOrderRxService soOrderRxService;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private JHPrescriptionService jhPrescriptionService;

    @Override
    protected void doExecuteOnCompanyId(Long aLong, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        // Page size defaults to 100. A non-numeric size parameter makes parseInt throw, which
        // aborts the run before any query.
        int size = 100;
        String sizeKey = "size";
        // Both window ends are anchored at the start of today, so the end bound is always today
        // 23:59:59, whatever the current hour.
        Date now=DateUtil.getTodayStart();
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        Map<String, Object> queryParam = new HashMap<>();
        if (param.containsKey("orderCodes")) {
            queryParam.put("orderCodes", param.get("orderCodes"));
        }
        if (param.containsKey("orderStatus")) {
            queryParam.put("orderStatus", param.get("orderStatus"));
        }

        if (param.containsKey("sysSource")) {
            queryParam.put("sysSource", param.get("sysSource"));
        }

        // start is the window length in days back from today. With start=3 the window runs from
        // 00:00:00 three days before today to 23:59:59 today. Without it the window covers the
        // previous seven days plus today.
        if (param.containsKey("start")) {
            int dateSubDay = Integer.parseInt(param.get("start"));
            queryParam.put("createEndTime", DateUtil.getFormatDate(now) + " 23:59:59");
            queryParam.put("createStartTime", DateUtil.getFormatDate(DateUtil.getDateAdd(now, -dateSubDay)) + " 00:00:00");
        }
        else {
            queryParam.put("createEndTime", DateUtil.getFormatDate(now) + " 23:59:59");
            queryParam.put("createStartTime", DateUtil.getFormatDate(DateUtil.getDateAdd(now, -7)) + " 00:00:00");
        }
        // An explicit startTime/endTime pair replaces the computed window, but only when both keys
        // are present; one key alone is ignored. The strings go to the query as given.
        if (param.containsKey("startTime") && param.containsKey("endTime")) {
            queryParam.put("createEndTime", param.get("endTime"));
            queryParam.put("createStartTime", param.get("startTime"));
        }
        // Shard values are added only when the job runs on more than one shard, so the mapper can
        // split rows by modTotal and modIndex.
        if (modTotal > 1) {
            queryParam.put("modTotal",modTotal);
            queryParam.put("modIndex",modIndex);
        }
        logger.info("PddSoPrescriptionSyncJob查询入参, params:{} ", JSON.toJSONString(queryParam));
        XxlJobLogger.log("PddSoPrescriptionSyncJob查询入参, params:{}", new Object[]{JSON.toJSONString(queryParam)});
        // A null or zero count ends the run here, so no page query or remote call is made.
        Integer count = soOrdonnanceCheckMapper.queryOrderWithoutPrescriptionCount(queryParam);
        if (Objects.isNull(count) || count == 0) {
            return;
        }
        // Dividing a scale-0 BigDecimal with CEILING gives the page count. For example, 250 rows
        // with size 100 is 2.5, rounded up to 3 pages. setScale keeps the result whole.
        int page = BigDecimal.valueOf(count)
                .divide(new BigDecimal(size), RoundingMode.CEILING)
                .setScale(0, RoundingMode.UP)
                .intValue();
        for (int j = page; j >= 1; j--) {
            // Count is disabled on each page because the total was already taken above; pages run
            // from last to first so rows that drop out of the filter only shift pages already done.
            com.github.pagehelper.PageHelper.startPage(j, size, false);
            // A page can come back empty if rows left the filter after counting; such pages are
            // skipped.
            List<ChannelSoPrescriptionVO> list = soOrdonnanceCheckMapper.queryOrderWithoutPrescriptionList(queryParam);
            if (CollectionUtils.isNotEmpty(list)) {
                doExecute(list);
            }
        }
        XxlJobLogger.log("PddSoPrescriptionSyncJob结束",new Object[]{});
        logger.info("PddSoPrescriptionSyncJob结束");
    }

    /**
     * Handles one page as one batch: all its outer order codes go in a single request. Any
     * exception from the call or from saving is caught here and logged with the whole code list,
     * and later pages still run.
     */
    private void doExecute(List<ChannelSoPrescriptionVO> list) {
        List<String> outOrderCodeList = list.stream().map(ChannelSoPrescriptionVO::getOutOrderCode).collect(Collectors.toList());
        try {
            JHQueryPrescriptionRequest jhQueryPrescriptionRequest = new JHQueryPrescriptionRequest();
            // The channel id is the same fixed value for every request this job sends.
            jhQueryPrescriptionRequest.setBusinessChannelId("31");
            jhQueryPrescriptionRequest.setOrderNos(outOrderCodeList);
            Result<List<JHQueryPrescriptionResponse>> result = jhPrescriptionService.selectThirdInquiryPrescriptionByOrderNo(jhQueryPrescriptionRequest);
            logger.info("PddSoPrescriptionSyncJob调用蓝海医药接口：查询处方笺信息，接口返回结果为：{}", JSON.toJSONString(result));
            XxlJobLogger.log("PddSoPrescriptionSyncJob调用蓝海医药接口：查询处方笺信息，接口返回结果为：{}", new Object[]{JSON.toJSONString(result)});
            // Only result code 0 counts as success. Any other code logs the service message for
            // the whole batch and saves nothing.
            if (Objects.equals(result.getCode(), 0)) {
                List<JHQueryPrescriptionResponse> data = result.getData();
                // Grouping by third-party order number allows several prescriptions per order.
                // Orders with no entry in the response are left unchanged in this run.
                Map<String, List<JHQueryPrescriptionResponse>> map = data.stream()
                        .collect(Collectors.groupingBy(JHQueryPrescriptionResponse::getThirdOrderNo));
                for (ChannelSoPrescriptionVO prescriptionVO : list) {
                    if (map.containsKey(prescriptionVO.getOutOrderCode())) {
                        List<JHQueryPrescriptionResponse> responses = map.get(prescriptionVO.getOutOrderCode());
                        // Several prescription URLs for one order are joined with commas into one
                        // string; two responses give url1,url2.
                        String prescriptionPicUrl = responses.stream()
                                .map(JHQueryPrescriptionResponse::getPrescriptionUrl)
                                .collect(Collectors.joining(","));
                        SoOrderRxVO soOrderRxVO = new SoOrderRxVO();
                        soOrderRxVO.setOrderCode(prescriptionVO.getOrderCode());
                        // savePrescription receives the VO, which already holds the order code,
                        // and its result decides whether the VO is persisted. updateWithTx then
                        // writes the five listed fields from that VO to the row matched by
                        // orderCode. So whatever savePrescription set on the VO is what gets
                        // stored.
                        Boolean flag = soOrderRxService.savePrescription(prescriptionVO.getOrderCode(), prescriptionPicUrl, soOrderRxVO);
                        if (flag) {
                            soOrderRxService.updateWithTx(soOrderRxVO, new UpdateParamBuilder().updateFields("prescriptionUrl", "cfzxPrescriptionUrl", "pushCfzxStatus", "prescriptionId", "rxOrderCode").eqFields("orderCode"));
                            logger.info("PddSoPrescriptionSyncJob处方笺同步成功,外部订单号:{}", prescriptionVO.getOutOrderCode());
                            XxlJobLogger.log("PddSoPrescriptionSyncJob处方笺同步成功,外部订单号:{}", new Object[]{prescriptionVO.getOutOrderCode()});
                        }
                    }
                }
            } else {
                XxlJobLogger.log("PddSoPrescriptionSyncJob处方笺同步失败,外部订单号:{},异常原因:{}", new Object[]{JSONObject.toJSONString(outOrderCodeList), result.getMessage()});
            }
        } catch (Exception e) {
            logger.info("PddSoPrescriptionSyncJob处方笺同步失败,订单号:{}", JSONObject.toJSONString(outOrderCodeList), e);
            XxlJobLogger.log("PddSoPrescriptionSyncJob处方笺同步失败,外部订单号:{}", new Object[]{JSONObject.toJSONString(outOrderCodeList), e});
        }
    }
}
