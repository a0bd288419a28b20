/*
 * Pushes prescriptions for orders found by SoOrdonnanceCheckMapper's prescription query.
 * doExecuteOnCompanyId builds a query map of optional orderCodes, a creation window ending now and
 * shard values, counts the matches, then walks the pages in ascending order at the configured
 * size. doExecute saves each item's prescription through SoOrderRxService.savePrescription. Only
 * when that returns true does it write the rx fields by orderCode and send the order on with
 * mzClientService.pushOrderRxToMZ, passing the item's check count. A failing item is logged and
 * skipped.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.model.vo.SoPrescriptionSyncVO;
import com.calvatro.oms.backend.order.service.MzClientService;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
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

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler(value = "soPrescriptionSyncJob")
@Component
public class SoPrescriptionSyncJob extends BaseOrderJob {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private SoOrderRxService soOrderRxService;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private MzClientService mzClientService;


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        int size = 100;
        String sizeKey = "size";
        Date now = new Date();

        if (param.containsKey(sizeKey)) {
            // A non-numeric size throws NumberFormatException and ends the run before any query.
            size = Integer.parseInt(param.get(sizeKey));
        }
        Map<String, Object> queryParam = new HashMap<>();
        if (param.containsKey("orderCodes")) {
            // orderCodes is handed to the query as the raw comma-separated string, unsplit.
            queryParam.put("orderCodes", param.get("orderCodes"));
        }

        if (param.containsKey("start")) {
            // The start value is negated and passed to DateUtil.getDateAdd to move the window
            // start back from now; without it the offset is 1.
            int dateSubDay = Integer.parseInt(param.get("start"));
            queryParam.put("createEndTime", now);
            queryParam.put("createStartTime", DateUtil.getDateAdd(now,-dateSubDay));
        } else {
            queryParam.put("createEndTime", now);
            queryParam.put("createStartTime", DateUtil.getDateAdd(now, -1));
        }

        // Shard keys are added only when modTotal is above 1, so otherwise the query sees every
        // row.
        if (modTotal > 1) {
            queryParam.put("modTotal", modTotal);
            queryParam.put("modIndex", modIndex);
        }
        logger.info("SoPrescriptionSyncJob查询入参, params:{} ", JSON.toJSONString(queryParam));
        XxlJobLogger.log("SoPrescriptionSyncJob查询入参, params:{}", JSON.toJSONString(queryParam));

        Integer count = soOrdonnanceCheckMapper.queryPrescriptionCount(queryParam);

        // A null or zero count returns before the end log is written.
        if (!Objects.isNull(count) && count != 0) {
            // CEILING division keeps count's scale of 0, so 250 rows at size 100 give 3 pages; the
            // setScale call changes nothing.
            int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();
            for (int j = 1; j <= page; j++) {
                // false skips PageHelper's own count query, and the paging applies only to the
                // next mapper call.
                PageHelper.startPage(j, size, false);
                List<SoPrescriptionSyncVO> list = soOrdonnanceCheckMapper.queryPrescriptionList(queryParam);
                for (SoPrescriptionSyncVO item : list) {
                    doExecute(item);
                }
            }
        }else {
            return;
        }
        XxlJobLogger.log("SoPrescriptionSyncJob结束");
        logger.info("SoPrescriptionSyncJob结束");
        return;
    }

    private void doExecute(SoPrescriptionSyncVO soPrescriptionSyncVO) {
        try {
            SoOrderRxVO soOrderRxVO = new SoOrderRxVO();
            soOrderRxVO.setOrderCode(soPrescriptionSyncVO.getOrderCode());
            // savePrescription receives soOrderRxVO with only orderCode set, and its result
            // decides whether anything is written or pushed.
            Boolean flag = soOrderRxService.savePrescription(soPrescriptionSyncVO.getOrderCode(), soPrescriptionSyncVO.getPrescription(), soOrderRxVO);
            if (flag) {
                // Only the five listed fields are written, to rows matched by orderCode.
                soOrderRxService.updateWithTx(soOrderRxVO, new UpdateParamBuilder().updateFields("prescriptionUrl", "cfzxPrescriptionUrl", "pushCfzxStatus", "prescriptionId", "rxOrderCode").eqFields("orderCode"));
                // The push comes after the update. If it throws, the catch below logs the item and
                // the loop moves on to the next one.
                mzClientService.pushOrderRxToMZ(soPrescriptionSyncVO.getOrderCode(), soPrescriptionSyncVO.getCheckCount());
                logger.info("SoPrescriptionSyncJob处方推送成功,订单号:{}", soPrescriptionSyncVO.getOrderCode());
                XxlJobLogger.log("SoPrescriptionSyncJob处方推送成功,订单号:{}", soPrescriptionSyncVO.getOrderCode());
            }
        } catch (Exception e) {
            // Failures go to both logs at info level with the exception attached, and the page
            // continues.
            logger.info("SoPrescriptionSyncJob处方推送失败,订单号:{}", soPrescriptionSyncVO.getOrderCode(), e);
            XxlJobLogger.log("SoPrescriptionSyncJob处方推送失败,订单号:{}", soPrescriptionSyncVO.getOrderCode(), e);
        }
    }
}
