/*
 * Scheduled compensation for channel orders that have no prescription saved. For one company it
 * counts and pages such orders through SoOrdonnanceCheckMapper. For each order it asks the order
 * client for the prescription by channel, store and external order code, then saves the matching
 * picture URL through SoOrderRxService. Job parameters narrow the query by order codes, status,
 * source channel and creation window, and split it across executors when several share the job.
 * Each order is handled on its own, so a failure on one is logged and the rest continue.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.jzt.jk.center.odts.api.order.OrderClientApi;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.order.OrderPrescriptionQueryDTO;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.dto.OrderPrescriptionDTO;
import com.calvatro.oms.backend.order.model.vo.ChannelSoPrescriptionVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.base.UpdateParamBuilder;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * @Description 渠道订单处方补偿job
 */
@JobHandler("channelSoPrescriptionSyncJob")
@Component
public class ChannelSoPrescriptionSyncJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;
    @Resource
    private SoOrderRxService soOrderRxService;
    @Resource
    private OrderClientApi orderClientApi;

    /**
     * Builds the filter map from the job parameters, counts the matching orders, then walks the
     * pages and hands each order to doExecute. A non-numeric size or start throws
     * NumberFormatException before any query runs.
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        // Page size: a size parameter of 0 makes the page division below throw
        // ArithmeticException.
        int size = 100;
        String sizeKey = "size";
        Date now = new Date();
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        Map<String, Object> queryParam = new HashMap<>();
        //订单号列表
        if (param.containsKey("orderCodes")) {
            queryParam.put("orderCodes", param.get("orderCodes"));
        }
        //订单状态
        if (param.containsKey("orderStatus")) {
            queryParam.put("orderStatus", param.get("orderStatus"));
        }
        //来源渠道
        if (param.containsKey("sysSource")) {
            queryParam.put("sysSource", param.get("sysSource"));
        }
        //起(默认最近一天)
        if (param.containsKey("start")) {
            // start is a day count back from now, e.g. start=7 asks for orders created from seven
            // days ago up to now; without it the window is the last day.
            int dateSubDay = Integer.parseInt(param.get("start"));
            queryParam.put("createEndTime", now);
            queryParam.put("createStartTime", DateUtil.getDateAdd(now, -dateSubDay));
        } else {
            queryParam.put("createEndTime", now);
            queryParam.put("createStartTime", DateUtil.getDateAdd(now, -1));
        }
        //起止时间
        if (param.containsKey("startTime") && param.containsKey("endTime")){
            // An explicit startTime and endTime pair replaces either day window and reaches the
            // mapper as raw strings rather than Date values; giving only one of the two is
            // ignored.
            queryParam.put("createEndTime", param.get("endTime"));
            queryParam.put("createStartTime", param.get("startTime"));
        }
        // Shard keys are added only when more than one executor shares the job, so a single
        // executor queries every matching order.
        if (modTotal > 1) {
            queryParam.put("modTotal", modTotal);
            queryParam.put("modIndex", modIndex);
        }
        logger.info("ChannelSoPrescriptionSyncJob查询入参, params:{} ", JSON.toJSONString(queryParam));
        XxlJobLogger.log("ChannelSoPrescriptionSyncJob查询入参, params:{}", JSON.toJSONString(queryParam));
        Integer count = soOrdonnanceCheckMapper.queryOrderWithoutPrescriptionCount(queryParam);
        if (Objects.isNull(count) || count == 0) return;
        // Rounds the page count up: the quotient keeps the count's scale of 0, so 250 orders at
        // size 100 give 2.5, which CEILING turns into 3 pages; setScale then changes nothing.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();
        for (int j = page; j >= 1; j--) {
            // The false flag skips PageHelper's own count query, since the total was already
            // counted above. Pages run from last to first, so orders that a saved prescription
            // removes from this query only shift pages already done.
            PageHelper.startPage(j, size, false);
            // PageHelper applies the page set just above only to this next mapper query.
            List<ChannelSoPrescriptionVO> list = soOrdonnanceCheckMapper.queryOrderWithoutPrescriptionList(queryParam);
            for(ChannelSoPrescriptionVO item : list){
                doExecute(item);
            }
        }
        XxlJobLogger.log("ChannelSoPrescriptionSyncJob结束");
        logger.info("ChannelSoPrescriptionSyncJob结束");
    }

    /**
     * 查询平台处方中心, 渠道订单是否有处方
     */
    private void doExecute(ChannelSoPrescriptionVO channelSoPrescriptionVO) {
        // Every exception, including one from a null response, is caught here, so one failing
        // order never stops the page loop in doExecuteOnCompanyId.
        try {
            OrderPrescriptionQueryDTO orderPrescriptionQueryDTO = new OrderPrescriptionQueryDTO();
            orderPrescriptionQueryDTO.setChannelCode(channelSoPrescriptionVO.getSysSource());
            orderPrescriptionQueryDTO.setMerchantShopId(channelSoPrescriptionVO.getStoreId());
            orderPrescriptionQueryDTO.setOutOrderCodes(Collections.singletonList(channelSoPrescriptionVO.getOutOrderCode()));
            OdtsRes odtsRes = orderClientApi.batchQueryOrderPrescription(orderPrescriptionQueryDTO);
            logger.info("调用pop-soa接口：查询处方信息，接口返回结果为：{}", JSON.toJSONString(odtsRes));
            // 只有当处方中心返回成功数据，并且含有处方数据，才入库
            if (Objects.equals(odtsRes.getCode(), 200)) {
                // The response data is turned back into JSON and read as an object whose data
                // field holds a further JSON string; that inner string is what gets parsed into
                // OrderPrescriptionDTO.
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(odtsRes.getData()));
                if (Objects.nonNull(jsonObject) && StringUtils.isNotBlank(jsonObject.getString("data"))) {
                    OrderPrescriptionDTO orderPrescriptionDTO = JSONObject.parseObject(jsonObject.getString("data"), OrderPrescriptionDTO.class);
                    if (CollectionUtils.isNotEmpty(orderPrescriptionDTO.getPrescriptionDetailDTOList())) {
                        List<OrderPrescriptionDTO.PrescriptionDetailDTO> collect = orderPrescriptionDTO.getPrescriptionDetailDTOList().stream().filter(e->Objects.equals(e.getOutOrderCode(), channelSoPrescriptionVO.getOutOrderCode())).collect(Collectors.toList());
                        if (CollectionUtils.isNotEmpty(collect)) {
                            // When several details carry this order code, only the first one's
                            // picture URL is used.
                            String prescriptionPicUrl = collect.get(0).getPrescriptionPicUrl();
                            SoOrderRxVO soOrderRxVO = new SoOrderRxVO();
                            soOrderRxVO.setOrderCode(channelSoPrescriptionVO.getOrderCode());
                            // The update below writes prescriptionUrl, cfzxPrescriptionUrl,
                            // pushCfzxStatus, prescriptionId and rxOrderCode from soOrderRxVO,
                            // matched on orderCode. It runs only when savePrescription returns
                            // true.
                            Boolean flag = soOrderRxService.savePrescription(channelSoPrescriptionVO.getOrderCode(), prescriptionPicUrl, soOrderRxVO);
                            if (flag) {
                                soOrderRxService.updateWithTx(soOrderRxVO, new UpdateParamBuilder().updateFields("prescriptionUrl", "cfzxPrescriptionUrl",
                                        "pushCfzxStatus", "prescriptionId", "rxOrderCode").eqFields("orderCode"));
                                logger.info("SoPrescriptionSyncJob处方推送成功,订单号:{}", channelSoPrescriptionVO.getOrderCode());
                                XxlJobLogger.log("SoPrescriptionSyncJob处方推送成功,订单号:{}", channelSoPrescriptionVO.getOrderCode());
                            }
                        }
                    }
                }
            } else {
                // A non-200 reply is written only to the job log, with the service message, and
                // nothing is saved for the order.
                XxlJobLogger.log("SoPrescriptionSyncJob处方推送失败,订单号:{},异常原因:{}", channelSoPrescriptionVO.getOrderCode(), odtsRes.getMessage());
            }
        } catch (Exception e) {
            logger.info("SoPrescriptionSyncJob处方推送失败,订单号:{}", channelSoPrescriptionVO.getOrderCode(), e);
            XxlJobLogger.log("SoPrescriptionSyncJob处方推送失败,订单号:{}", channelSoPrescriptionVO.getOrderCode(), e);
        }
    }
}
