/*
 * Scheduled job that takes third-party return-shipment rows and copies their courier data onto the
 * matching after-sale return. It selects pre-return rows that are not yet logistics-handled, have
 * a non-empty tracking number and were created within a day window. The rows are counted, then
 * read page by page through PageHelper. For each row, the company name is mapped to a courier
 * code, the return is looked up by its external return code and updated, a status sync message is
 * sent if needed, and a handling-history entry is added. Only after that is the row flagged as
 * handled, which removes it from later runs.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.PreSoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.oms.backend.order.service.PreSoReturnService;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.soa.common.util.StringUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@JobHandler(value = "preSoReturnLogisticsJob")
@Component
public class PreSoReturnLogisticsJob extends BaseOrderJob {


    @Resource
    private PreSoReturnMapper preSoReturnMapper;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private SoReturnHandleHistoryService soReturnHandleHistoryService;
    @Resource
    private PreSoReturnService preSoReturnService;
    /**
     * Source of the oms EXPRESS_CONFIG code list, which maps a courier company name to the courier
     * code written on the return.
     */
    @Resource
    private ConfigManager configManager;


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {

        logger.info("preSoReturnLogisticsJob start.... executeTime:{} ", DateUtil.now());
        try {
            XxlJobLogger.log("开始执行三方退货退货回寄信息数据");
            // Page size can be overridden by the size parameter. A non-numeric value throws
            // NumberFormatException, and 0 makes the page division throw; both are caught by the
            // outer catch, so the run only logs and ends.
            int size = 100;
            String sizeKey = "size";
            if (param.containsKey(sizeKey)) {
                size = Integer.parseInt(param.get(sizeKey));
            }


            // Only rows created within the last dayBefore days (default 30) are scanned, so a row
            // that keeps being skipped drops out once it is older than this window.
            int day = 30;
            if (param.containsKey("dayBefore")) {
                day = Integer.parseInt(param.get("dayBefore"));
            }
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            now.add(Calendar.DAY_OF_MONTH, -1 * 1 * day);

            // Selects rows whose isLogisticsHandled is 0 and whose sid, later written as the
            // courier number, is not the empty string.
            QueryParam queryParam = new Q()
                    .eq("isLogisticsHandled", 0)
                    .neq("sid", "")
                    .selectAll().gt("createTimeDb", now.getTime());

            // An optional comma-separated outOrderCodes value restricts the scan to those outTid
            // values; for example "A1,B2" becomes [A1, B2].
            if (param.containsKey("outOrderCodes")) {
                List<String> outOrderCodes = Arrays.asList(StrUtil.split(param.get("outOrderCodes"), ","));
                queryParam.in("outTid", outOrderCodes);
            }

            // Splits rows between executors by id modulo: with modTotal 3 and modIndex 1, this
            // instance only sees ids 1, 4, 7 and so on.
            if (modTotal > 1) {
                queryParam.eq("${id} % " + modTotal, modIndex);
            }

            Integer count = preSoReturnMapper.count(queryParam);

            if (Objects.isNull(count) || count == 0) {
                return;
            }

            // The page count is the row count divided by size, rounded up: 250 rows at size 100
            // give 3 pages.
            int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), 2).setScale(0, BigDecimal.ROUND_UP).intValue();
            // Pages are read from last to first because each processed row gets isLogisticsHandled
            // set to 1 and leaves the filter. The shrinking result set then does not shift the
            // lower pages still to be read, whereas a forward walk would skip rows.
            for (int j = page; j >= 1; j--) {
                // startPage applies only to the next query, so it must stay directly before list.
                // The false argument turns off PageHelper's own count query, since the count is
                // already known.
                PageHelper.startPage(j, size, false);
                List<PreSoReturnPO> preSoReturnPOList = preSoReturnMapper.list(queryParam);
                logger.info("需要处理的回寄物流数据为{}", JSONObject.toJSONString(preSoReturnPOList));

                if (CollectionUtils.isEmpty(preSoReturnPOList)) {
                    continue;
                }
                XxlJobLogger.log("需要处理的三方退货退款回寄数据为{}", JSONObject.toJSONString(preSoReturnPOList));

                // The courier list is fetched again for every page and shared by all rows on it.
                List<Code> codes = configManager.list("oms", "EXPRESS_CONFIG");

                for (PreSoReturnPO preSoReturnPO : preSoReturnPOList) {
                    try {
                        // 退货编码
                        String outReturnCode = preSoReturnPO.getOutRefundId();
                        // 快递公司编码
                        String deliveryCompanyId = "";
                        // 快递公司名称
                        String deliveryCompanyName = preSoReturnPO.getCompanyName();
                        // 物流单号
                        String courierNumber = null;
                        XxlJobLogger.log("获取到可用快递公司为{}", JSONObject.toJSONString(codes));
                        // The first config entry whose name exactly equals the company name
                        // supplies the code. With no match the code falls back to qita, while the
                        // original company name is still stored.
                        Optional<Code> codeName = codes.stream().filter(a -> a.getName().equals(deliveryCompanyName)).findFirst();
                        if (codeName.isPresent()) {
                            Code code = codeName.get();
                            deliveryCompanyId = code.getCode();
                        } else {
                            logger.info("公共配置中无name{}", deliveryCompanyName);
                            deliveryCompanyId = "qita";
                        }

                        courierNumber = preSoReturnPO.getSid();

                        // The pre-return's outRefundId is matched against the return's
                        // outReturnCode.
                        SoReturnPO po = soReturnService.getPO(new Q().eq("outReturnCode", outReturnCode));
                        if (!Objects.isNull(po)) {
                            // 只处理需要回寄的
                            if (!ReturnConstant.IS_PICK_UP_1.equals(po.getIsPickUp())) {
                                XxlJobLogger.log("售后单{},不需要填写此内容", preSoReturnPO.getOutRefundId());
                                // Returns whose isPickUp is not IS_PICK_UP_1 are skipped without
                                // marking the row handled, so the row is selected again on each
                                // run while it stays inside the day window.
                                continue;
                            }
                            SoReturnDTO soReturnDTO = new SoReturnDTO();
                            soReturnDTO.setReturnCode(po.getReturnCode());
                            soReturnDTO.setLogisticsCompanyId(deliveryCompanyId);
                            soReturnDTO.setLogisticsCompany(deliveryCompanyName);
                            soReturnDTO.setCourierNumber(courierNumber);
                            soReturnDTO.setConsigneeCreateTime(new Date());
                            // Returns below RETURN_STATUS_CHECK_PASS are moved to
                            // RETURN_STATUS_TO_CHECK; returns at or above it keep their status
                            // unchanged.
                            if (po.getReturnStatus() < ReturnConstant.RETURN_STATUS_CHECK_PASS) {
                                soReturnDTO.setReturnStatus(ReturnConstant.RETURN_STATUS_TO_CHECK);
                            } else {
                                soReturnDTO.setReturnStatus(po.getReturnStatus());
                            }
                            soReturnDTO.setSendBackStatus(ReturnConstant.SEND_BACK_STATUS_1);
                            soReturnDTO.setRemark(preSoReturnPO.getExtInfo());
                            soReturnService.updateFieldsWithTx(soReturnDTO, "returnCode", "logisticsCompany", "logisticsCompanyId", "consigneeCreateTime", "courierNumber", "returnStatus","sendBackStatus","contactMobile","remark","picList");

                            // The sync message goes out only when the status actually changed, and
                            // it carries the po with its status overwritten by the new value.
                            if (!Objects.equals(po.getReturnStatus(), soReturnDTO.getReturnStatus())) {
                                po.setReturnStatus(soReturnDTO.getReturnStatus());
                                soReturnService.sendMsgWithAftersaleStatusSyn(null, po, "com.calvatro.oms.api.business.soa.service.impl.OrderReturnServiceImpl.cancelReturn");
                            }

                            addSoReturnHandleHistory(po, preSoReturnPO);
                        } else {
                            XxlJobLogger.log("售后单{},不存在", preSoReturnPO.getOutRefundId());
                            // A row without a matching return is also left unhandled and is
                            // retried on later runs.
                            continue;
                        }

                        // Flagging the row comes last, so a failure in any earlier step leaves it
                        // unflagged and it is processed again on the next run.
                        preSoReturnPO.setIsLogisticsHandled(1);
                        preSoReturnPO.setLogisticsHandleTime(new Date());
                        preSoReturnService.updateWithTx(preSoReturnPO);

                        XxlJobLogger.log("售后单{},处理完成", preSoReturnPO.getOutRefundId());

                    } catch (Exception e) {
                        // A failure on one row is logged, and the loop moves on to the next row.
                        logger.error("售后回寄数据处理失败", e);
                        XxlJobLogger.log("售后单{},处理失败", preSoReturnPO.getOutRefundId());
                    }
                }
            }
        } catch (Exception e) {
            logger.error("售后回寄数据处理失败", e);
            XxlJobLogger.log(e);
        }

        logger.info("preSoReturnLogisticsJob end....");
    }

    // 添加退货物流更新日志
    public void addSoReturnHandleHistory(SoReturnPO po,PreSoReturnPO vo) {
        LogUtils.getLogger(this.getClass()).info("添加协商历史");
        SoReturnHandleHistoryPO insetPO = new SoReturnHandleHistoryPO();
        // Recorder id, name and picture URL are copied from the first entry this list returns for
        // the return code; they stay unset when the return has no history yet.
        List<SoReturnHandleHistoryVO> historyPOList = soReturnHandleHistoryService.list(new Q().eq("returnCode", po
                .getReturnCode()));
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(historyPOList)) {
            SoReturnHandleHistoryVO soReturnHandleHistoryVO=historyPOList.get(0);
            insetPO.setRecordUserId(soReturnHandleHistoryVO.getRecordUserId());
            insetPO.setRecordUserName(soReturnHandleHistoryVO.getRecordUserName());
            insetPO.setRecordUserPicUrl(soReturnHandleHistoryVO.getRecordUserPicUrl());
        }
        insetPO.setRecordDate(new Date());
        insetPO.setReturnCode(po.getReturnCode());
        // The content is a JSON array of strings: a fixed line saying the buyer has returned the
        // goods, then company, tracking number and remark lines only for values that are not
        // blank. A row with just a tracking number yields two entries.
        List<String> contentList = new ArrayList<>();
        contentList.add("买家已退货");

        if (StringUtils.isNotBlank(vo.getCompanyName())) {
            contentList.add("物流公司：" + vo.getCompanyName());
        }

        if (StringUtils.isNotBlank(vo.getSid())) {
            contentList.add("退货单号：" + vo.getSid());
        }
        if (StringUtils.isNotBlank(vo.getExtInfo())) {
            contentList.add("退货说明：" + vo.getExtInfo());
        }

        insetPO.setRecordContent(JSON.toJSONString(contentList));

        soReturnHandleHistoryService.addWithTx(insetPO);
    }

}
