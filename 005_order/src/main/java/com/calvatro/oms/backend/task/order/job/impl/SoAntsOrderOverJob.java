/*
 * Closes out signed orders from a configured channel set, using a cutoff seven days before now as
 * the receive-date criterion. The same query map first gives the total count and then drives paged
 * reads of the orders. For each page, orders that already have an order-over task record are
 * skipped. For the rest, B2C channels get a task record registered, and other channels with
 * packages get a status push through the platform client, with a record stored when the push
 * succeeds. Orders in the listed channels are then set to completed locally.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.SoAntsTaskScheduleMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderStatusChangePO;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.impl.PopClientServiceImpl;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 订单自动完成
 */
@JobHandler("soAutoOverJob")
@Component
public class SoAntsOrderOverJob extends XxlJobHandler<String> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private SoMapper              soMapper;

    @Resource
    private SoPackageMapper       soPackageMapper;

    @Resource
    private SoPackageService      soPackageService;

    @Autowired
    private PopClientServiceImpl  popClientService;

    @Autowired
    private SoAntsTaskScheduleMapper soAntsTaskScheduleMapper;

    @Resource
    private OrderStatusService     orderStatusService;

    @Resource
    private DictCodeMapper         dictCodeMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, String jobParam, int shardIndex, int shardTotal) throws Exception {


        logger.info("start soAutoOverJob ....");
        XxlJobLogger.log("start soAutoOverJob ....");

        Map<String, Object> queryParam = new HashMap<String, Object>();
        // The cutoff is now minus seven days; how the mapper compares it with the receive date is
        // decided in its SQL.
        Date orderCreateTime = DateUtils.addDays(new Date(), -7);
        queryParam.put("orderReceiveDate", orderCreateTime);
        queryParam.put("sysSource", InitializedSoConstant.AUTOOVERJOB_CHANNELS);
        queryParam.put("orderStatus", Arrays.asList(OrderStatus.SIGNED.getCode()));
        queryParam.put("isDeleted", 0);
        // Defaults to 100, but the dictionary entry (category job_page_size, code page_size)
        // overrides it when its name is non-empty; a non-numeric name makes parseInt throw and
        // fails the run.
        int pageSize = 100;
        List<DictCodePO> dictCodePOList = dictCodeMapper.list(new QueryParam().eq("category", "job_page_size").eq("code", "page_size").eq("isDeleted",0));
        if(CollectionUtils.isNotEmpty(dictCodePOList) && !StringUtils.isEmpty(dictCodePOList.get(0).getName())){
            pageSize = Integer.parseInt(dictCodePOList.get(0).getName());
        }

        // A null or zero count ends the run early, without the closing log lines.
        Integer autoSignCount = soMapper.selectAutoSignCount(queryParam);
        if (autoSignCount == null || autoSignCount == 0) {
            return;
        }

        // Page count is the ceiling of count over page size, e.g. 250 orders at 100 per page gives
        // 2.5, rounded up to 3; a page size of 0 would make the division throw.
        int page = BigDecimal.valueOf(autoSignCount).divide(new BigDecimal(pageSize),
                RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();
        // Pages are read from last to first, so orders moved to completed on a later page do not
        // shift the offsets of the pages still to be read.
        for (int pageNo = page; pageNo >= 1; --pageNo) {

            // PageHelper applies to the next query on this thread, so this call must stay directly
            // before selectAutoSign; the false argument turns off its extra count query.
            PageHelper.startPage(pageNo, pageSize, false);
            List<SoPO> soPOList = soMapper.selectAutoSign(queryParam);
            XxlJobLogger.log("查询条件queryParam:{},soPOList:{}", queryParam.toString(), soPOList == null?null:soPOList.size());
            // An empty page is skipped.
            if (CollectionUtils.isEmpty(soPOList)) {
                continue;
            }
            List<String> ordercodeList = soPOList.stream().map(SoPO::getOrderCode).collect(Collectors.toList());
            // Loads the existing order-over task records for this page's order codes.
            QueryParam q = new Q("orderCode", "taskActionType").in("orderCode", ordercodeList).eq("taskActionType", SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER);
            List<SoAntsTaskSchedulePO> soAntsTaskList = soAntsTaskScheduleMapper.list(q);
            logger.info("soAntsTaskList:{}", soAntsTaskList.size());
            XxlJobLogger.log("soAntsTaskList:{}", soAntsTaskList.size());
            // Keyed by order code, keeping the first record when an order has several; any entry
            // here causes the order to be skipped below.
            Map<String, SoAntsTaskSchedulePO> orderTaskMap =
                    soAntsTaskList.stream().collect(Collectors.toMap(SoAntsTaskSchedulePO::getOrderCode, p -> p, (k1, k2) -> k1));

            // Non-deleted packages for the page, grouped by order code, so an order with no
            // packages has no key.
            List<SoPackagePO> soPackagePOList =
                    soPackageMapper.list(new Q().in("orderCode", ordercodeList).eq("isDeleted", 0));
            Map<String, List<SoPackagePO>> orderPackageMap =
                    (soPackagePOList).stream().collect(Collectors.groupingBy(SoPackagePO::getOrderCode));

            // Grouped copy of the order-over records, used below to avoid inserting a second
            // record for the same order.
            List<SoAntsTaskSchedulePO> soAntsTaskSchedulePOList = soAntsTaskScheduleMapper.list(new Q("orderCode").in("orderCode", ordercodeList).eq("taskActionType", SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER));
            Map<String, List<SoAntsTaskSchedulePO>> taskRecordMap = soAntsTaskSchedulePOList.stream().collect(Collectors.groupingBy(SoAntsTaskSchedulePO::getOrderCode));


            for (SoPO soPO : soPOList) {
                // Skipping here also bypasses the local completion step further down.
                if (orderTaskMap.get(soPO.getOrderCode()) != null) {
                    logger.info("productInfoMap.get == null,orderCode:{}", soPO.getOrderCode());
                    XxlJobLogger.log("productInfoMap.get == null,orderCode:{}", soPO.getOrderCode());
                    continue;
                }
                // B2C渠道登记任务记录，其他渠道直接推送状态变更
                if (InitializedSoConstant.AUTOOVERJOB_CHANNELS_B2C.contains( soPO.getSysSource() )) {
                    OrderStatusChangePO statusChangePO = new OrderStatusChangePO();
                    statusChangePO.setStatus(SoConstant.ORDER_STATUS_SIGN);
                    statusChangePO.setSerBizNo(soPO.getSerBizNo());
                    statusChangePO.setSerProdNo(soPO.getSerProdNo());
                    Integer actionType = SoConstant.POP_ACTION_TYPE_ZA_B2C_OVER;
                    // A B2C order without packages gets no task record, because the delivery info
                    // is built from its packages.
                    if (orderPackageMap.containsKey(soPO.getOrderCode())) {
                        List<SoPackagePO> packageVOList = orderPackageMap.get(soPO.getOrderCode());
                        String filterRecord = popClientService.getZaDeliveryInfo (statusChangePO,soPO.getOrderCode(),soPO.getSysSource(),soPO.getOutOrderCode(), packageVOList);
                        logger.info(" 蚂蚁保险  filterRecord :{} ",filterRecord);
                        popClientService.addSoAntsTaskSchedulePO(soPO.getOrderCode(),actionType,filterRecord,soPO.getSysSource());
                    }

                } else if (orderPackageMap.containsKey(soPO.getOrderCode())) {
                    List<SoPackagePO> packageVOList = orderPackageMap.get(soPO.getOrderCode());
                    OrderStatusChangePO statusChangePO = new OrderStatusChangePO();
                    // Status 5 is sent as a literal here, not a named constant.
                    statusChangePO.setStatus(5);
                    // O2O orders carry the first package's deliverer name and mobile; other orders
                    // put the first package's express number and delivery company id into the same
                    // rider fields.
                    if (InitializedSoConstant.ANTS_CHANNELS_O2O.contains(soPO.getSysSource()) ) {
                        statusChangePO.setRiderName(packageVOList.get(0).getDeliverName());
                        statusChangePO.setRiderPhone(packageVOList.get(0).getDeliverMobile());
                    } else {
                        statusChangePO.setRiderName(packageVOList.get(0).getDeliveryExpressNbr());
                        statusChangePO.setRiderPhone(packageVOList.get(0).getDeliveryCompanyId());

                    }
                    statusChangePO.setSerBizNo(soPO.getSerBizNo());
                    statusChangePO.setSerProdNo(soPO.getSerProdNo());
                    statusChangePO.setPlatformOrderId(soPO.getOutOrderCode());
                    // The returned flag decides whether a success record is stored.
                    boolean status = popClientService.orderStatusChange(statusChangePO, soPO.getSysSource(), soPO.getOrderCode(),SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER,soPO.getStoreId());
                    if (status) {
                        // The rider phone is overwritten with a job marker before the payload is
                        // serialized into the task record.
                        statusChangePO.setRiderPhone("soAutoOverJob-OTHER");
                        SoAntsTaskSchedulePO soAntsTaskSchedulePO = popClientService.soAntsTaskSuccess(soPO.getOrderCode(),SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER,JSONObject.toJSONString(statusChangePO),soPO.getSysSource());
                        if(!taskRecordMap.containsKey(soPO.getOrderCode())){
                            soAntsTaskScheduleMapper.insert(soAntsTaskSchedulePO);
                        }
                    }
                }
                
                //指定渠道的订单，将订单状态更新为“已完成”
                if(InitializedSoConstant.ZHONGAN_CHANNELS.contains(soPO.getSysSource())){
                	boolean isUpdate = true;
                	//该渠道还需判断订单是否已全部送达
                	if(InitializedSoConstant.CHANNEL_CODE_0000240003.equals(soPO.getSysSource())) {
                		// For this single channel, completion waits until every package of the
                		// order is delivered.
                		isUpdate = soPackageService.isOrderAllDelivered(soPO.getOrderCode());
                	}
                	if(isUpdate) {
                		Map<String, Object> updateMap = new HashMap<String, Object>();
                        updateMap.put("orderStatus", OrderStatus.COMPLETED.getCode());
                        // Each order is updated on its own, with a one-element code list.
                        orderStatusService.updateByCodeListWithTx(null, ImmutableList.of(soPO.getOrderCode()), updateMap);
                        XxlJobLogger.log("更新订单状态 ....orderCode:" + soPO.getOrderCode() + " orderStatus:"+OrderStatus.COMPLETED.getCode());
                	}
                }
            }
        }
        logger.info("end soAutoOverJob ....");
        XxlJobLogger.log("end soAutoOverJob ....");
    }


    @Override
    protected String parseParam(String s) {
        // Returns null, so no parsed job parameter is produced.
        return null;
    }

}
