/*
 * Runs as a scheduled xxl-job handler that finds order items whose stock operations did not
 * complete and replays those operations page by page. execute only times and logs doLogic. doLogic
 * reads the JSON parameter, picks a SQL statement by minitorType and pages through its rows for
 * one time window and channelMode, handing each non-empty page to stockDeal. stockDeal sorts item
 * ids per order into a virtual-stock map and a physical-stock map by each row's callBackFlag,
 * loads the orders, then calls the package or item service per order according to the scenario.
 * Query and processing failures are logged rather than thrown.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.oms.backend.common.enums.StockMonitorEnum;
import com.calvatro.oms.backend.common.enums.StockOperateRsType;
import com.calvatro.oms.backend.common.enums.WarehouseTypeEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import io.micrometer.core.instrument.Metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 库存操作监控Job (解冻虚拟库存、扣减实际库存)
 * <p>
 * 默认按 beginSubMinutes、endSubMinutes 相对当前时间捞取数据；
 * beginSpecificTime、endSpecificTime 同时非空时按指定时间段捞取
 */
@JobHandler("stockOperateMinitorJob")
@Component
public class StockOperateMinitorJob extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(StockOperateMinitorJob.class);

    /**
     * Runs the monitor SQL chosen in doLogic against the datasource qualified as "oms".
     */
    @Resource
    @Qualifier("oms")
    JdbcDao jdbcDao;

    @Resource
    private SoService soService;

    @Resource
    private SoPackageService soPackageService;

    @Resource
    private SoItemService soItemService;

    /**
     * Registered once as a global gauge. It is overwritten by every processed page, so it reports
     * the virtual-stock order count of the most recent page, not a running total.
     */
    private final AtomicInteger compensateDataCount = Metrics.gauge("oms.stock.compensate.task.data.count", new AtomicInteger(0));

    /**
     * Returns SUCCESS whenever doLogic returns normally, including when it stops early on missing
     * parameters, an unknown minitorType or a query exception.
     */
    @Override
    public ReturnT<String> execute(String param) throws Exception {
        long startTime = System.currentTimeMillis();
        log.info("【库存操作监控Job】开始");
        XxlJobLogger.log("【库存操作监控Job】开始");
        doLogic(param);
        long endTime = System.currentTimeMillis();
        log.info("【库存操作监控Job】结束，耗时：{}", (endTime - startTime) / 1000 + "s");
        XxlJobLogger.log("【库存操作监控Job】结束，耗时：{}", (endTime - startTime) / 1000 + "s");
        return ReturnT.SUCCESS;
    }

    /**
     * Pages through the monitor query until it returns an empty page or throws. A JSON parameter
     * that fails to parse throws from here before the try block and reaches the job framework.
     */
    private void doLogic(String param) {
        JSONObject request = JSONObject.parseObject(param);
        String minitorType = request.getString("minitorType");
        String channelMode = request.getString("channelMode");
        // Defaults are 240 and 120, so with no explicit values the window runs from 240 back to
        // 120 units before the job started. The begin offset must be the larger of the two for the
        // window to be ordered.
        Integer beginSubMinutes = request.getInteger("beginSubMinutes") == null ? 240 : request.getInteger("beginSubMinutes");
        Integer endSubMinutes = request.getInteger("endSubMinutes") == null ? 120 : request.getInteger("endSubMinutes");
        String beginSpecificTime = request.getString("beginSpecificTime");
        String endSpecificTime = request.getString("endSpecificTime");
        // Rows fetched per query; also the step of the offset computed below.
        Integer pageSize = request.getInteger("pageSize") == null ? 100 : request.getInteger("pageSize");
        if (StringUtils.isBlank(channelMode) || StringUtils.isBlank(minitorType)) {
            XxlJobLogger.log("【库存操作监控Job】参数缺失 请检查minitorType、channelMode param={}", param);
            log.info("【库存操作监控Job】参数缺失 请检查入参 minitorType、channelMode param={}", param);
            return;
        }
        // minitorType selects the SQL text from OMS_SYNC_MAP, so each scenario has its own
        // statement. Any such statement must take the five positional parameters built below.
        String sql = (String) InitializedSoConstant.OMS_SYNC_MAP.get(minitorType);
        if (StringUtils.isBlank(sql)) {
            XxlJobLogger.log("【库存操作监控Job】参数minitorType对应sql不存在,请检查:{}", param);
            log.info("【库存操作监控Job】参数minitorType对应sql不存在,请检查:{}", param);
            return;
        }
        int pageIndex = 1;
        // Captured once before the loop so every page queries the same window even if the run
        // lasts a long time.
        String currentTime = DateUtil.getCurrentDateTime();
        while (true) {
            List<Map<String, Object>> listDB = null;
            try {
                List<Object> paramList = new ArrayList<Object>();
                // Both specific times must be non-blank to override the relative window. If only
                // one is given, the relative offsets are used.
                if (StringUtils.isNotBlank(beginSpecificTime) && StringUtils.isNotBlank(endSpecificTime)) {
                    paramList.add(beginSpecificTime);
                    paramList.add(endSpecificTime);
                } else {
                    // The offsets are negated and passed to DateUtil.getDateByAddHour relative to
                    // the captured start time.
                    paramList.add(DateUtil.getDateByAddHour(currentTime, -beginSubMinutes));
                    paramList.add(DateUtil.getDateByAddHour(currentTime, -endSubMinutes));
                }
                // The bind order is window start, window end, channelMode, row offset, row count,
                // and it must match the placeholders of the selected SQL.
                paramList.add(channelMode);
                // Example: pageIndex 3 with pageSize 100 gives offset 200, so the query returns
                // rows 201 to 300.
                int startIndex = (pageIndex - 1) * pageSize;
                paramList.add(startIndex);
                paramList.add(pageSize);
                listDB = jdbcDao.queryForList(sql, paramList.toArray());
                log.info("【库存操作监控Job】页码={} 当前处理数据集={}", pageIndex, JSONObject.toJSONString(listDB));
                XxlJobLogger.log("【库存操作监控Job】页码={} 当前处理数据集={}", pageIndex, JSONObject.toJSONString(listDB));
                // An empty or null page is the normal end of the scan. The finally block still
                // increments pageIndex before the return takes effect.
                if (CollectionUtil.isEmpty(listDB)) {
                    log.warn("【库存操作监控Job】页码={} 当前无需要进行处理的数据集 本次扫描结束", pageIndex, JSONObject.toJSONString(listDB));
                    XxlJobLogger.log("【库存操作监控Job】页码={} 当前处理数据集={} 当前无需要进行处理的数据集 本次扫描结束", pageIndex, JSONObject.toJSONString(listDB));
                    return;
                }
                // stockDeal catches its own exceptions, so a page that fails during processing is
                // logged there and the loop still moves to the next page.
                stockDeal(pageIndex, listDB, minitorType);
            } catch (Exception e) {
                XxlJobLogger.log("【库存操作监控Job】页码={} 异常={}", pageIndex, ExceptionUtils.getFullStackTrace(e));
                log.error("【库存操作监控Job】页码={} 异常={}", pageIndex, ExceptionUtils.getFullStackTrace(e));
                return;
            } finally {
                // Runs on every exit from the try, so the next iteration always asks for the
                // following offset.
                pageIndex++;
            }
            // 非空进入下一次 否则跳出
            if (!CollectionUtil.isNotEmpty(listDB)) {
                return;
            }
        }
    }

    /**
     * Builds two maps from orderCode to distinct item ids: virtual items to be deducted or
     * unfrozen, and physical items to be deducted. It then applies them per order according to
     * monitorType. Any exception, such as a bad column cast, a null order list or duplicate order
     * codes, abandons the rest of this page only.
     */
    private void stockDeal(int pageIndex, List<Map<String, Object>> listDB, String monitorType) {
        try {
            // 待处理的虚拟库存信息orderCode -> itemIds
            Map<String, List<Long>> orderCodeVirtualStockMap = new HashMap<>();
            // 待处理的实体库存信息orderCode -> itemIds
            Map<String, List<Long>> orderCodeStockMap = new HashMap<>();
            List<String> orderCodes = new ArrayList<>();
            for (Map<String, Object> rowData : listDB) {
                // The casts assume the query returns a String orderCode and callBackFlag and a
                // Long soItemId. Any other column type throws, and the catch at the end then skips
                // the page.
                String orderCode = (String) rowData.get("orderCode");
                String callBackFlag = (String) rowData.get("callBackFlag");
                Long soItemId = (Long) rowData.get("soItemId");

                // The warehouse type is set to WARE_HOUSE_TYPE_1's type and is not read from the
                // row, so for a blank callBackFlag the branch taken depends only on this constant.
                Integer wareHouseType = WarehouseTypeEnum.WARE_HOUSE_TYPE_1.getType();
                if (StringUtils.isBlank(callBackFlag)) {
                    // With no callback recorded, both stock steps are pending, so the item is
                    // queued in both maps. The contains checks keep each item id once per order
                    // even when rows repeat.
                    if (WarehouseTypeEnum.WARE_HOUSE_TYPE_0.getType().equals(wareHouseType)) {
                        List<Long> orderCodeVirtualStockItemIds = orderCodeVirtualStockMap.get(orderCode);
                        if (orderCodeVirtualStockItemIds == null) {
                            orderCodeVirtualStockItemIds = new ArrayList<>();
                        }
                        if (!orderCodeVirtualStockItemIds.contains(soItemId)){
                            orderCodeVirtualStockItemIds.add(soItemId);
                        }
                        orderCodeVirtualStockMap.put(orderCode, orderCodeVirtualStockItemIds);

                        List<Long> orderCodeStockItemIds = orderCodeStockMap.get(orderCode);
                        if (orderCodeStockItemIds == null) {
                            orderCodeStockItemIds = new ArrayList<>();
                        }
                        if (!orderCodeStockItemIds.contains(soItemId)){
                            orderCodeStockItemIds.add(soItemId);
                        }
                        orderCodeStockMap.put(orderCode, orderCodeStockItemIds);
                    } else if (WarehouseTypeEnum.WARE_HOUSE_TYPE_1.getType().equals(wareHouseType)) {
                        List<Long> orderCodeVirtualStockItemIds = orderCodeVirtualStockMap.get(orderCode);
                        if (orderCodeVirtualStockItemIds == null) {
                            orderCodeVirtualStockItemIds = new ArrayList<>();
                        }
                        if (!orderCodeVirtualStockItemIds.contains(soItemId)){
                            orderCodeVirtualStockItemIds.add(soItemId);
                        }
                        orderCodeVirtualStockMap.put(orderCode, orderCodeVirtualStockItemIds);
                    }  else{
                        log.error("定时任务-库存补偿处理 数据错误 rowData={}", rowData);
                        continue;
                    }
                } else if (StockOperateRsType.VIRTUAL_STOCK_DONE.getStatus().equals(callBackFlag)) {
                    List<Long> orderCodeStockItemIds = orderCodeStockMap.get(orderCode);
                    if (orderCodeStockItemIds == null) {
                        orderCodeStockItemIds = new ArrayList<>();
                    }
                    if (!orderCodeStockItemIds.contains(soItemId)){
                        orderCodeStockItemIds.add(soItemId);
                    }
                    orderCodeStockMap.put(orderCode, orderCodeStockItemIds);
                } else if (StockOperateRsType.STOCK_DONE.getStatus().equals(callBackFlag)) {
                    List<Long> orderCodeVirtualStockItemIds = orderCodeVirtualStockMap.get(orderCode);
                    if (orderCodeVirtualStockItemIds == null) {
                        orderCodeVirtualStockItemIds = new ArrayList<>();
                    }
                    if (!orderCodeVirtualStockItemIds.contains(soItemId)){
                        orderCodeVirtualStockItemIds.add(soItemId);
                    }
                    orderCodeVirtualStockMap.put(orderCode, orderCodeVirtualStockItemIds);
                } else{
                    log.error("定时任务-库存补偿处理 数据错误 rowData={}", rowData);
                    continue;
                }
                // One entry is added per accepted row, so the same orderCode can appear several
                // times. The IN query below tolerates this.
                orderCodes.add(orderCode);
            }

            // Only logged. Execution continues and queries with an empty IN list.
            if (CollectionUtils.isEmpty(orderCodes)) {
                log.error("【库存操作监控Job】执行异常未查询到orderCode 请检查 orderCodes:{}", orderCodes);
                XxlJobLogger.log("库存操作监控Job】执行异常未查询到orderCode 请检查 orderCodes:{}", orderCodes);
            }
            // Loads the order records for every accepted order code. They are needed as the first
            // argument of each stock call.
            List<SoPO> listso = soService.listPO((AbstractQueryFilterParam) new Q().in("orderCode", orderCodes));
            if (CollectionUtil.isEmpty(listso)) {
                log.error("【库存操作监控Job】执行异常未获取到订单信息请检查 orderCodes:{}", orderCodes);
                XxlJobLogger.log("库存操作监控Job】执行异常未获取到订单信息请检查 orderCodes:{}", orderCodes);
            }
            // If listso is null, the stream throws. If two orders share an orderCode,
            // Collectors.toMap throws IllegalStateException. Either way the catch below abandons
            // the whole page.
            Map<String, SoPO> orderCodeSoMap = listso.stream().collect(Collectors.toMap(SoPO::getOrderCode, so -> so));

            // The gauge is set just after this log to the number of orders in the virtual map for
            // this page.
            log.info("【库存操作监控Job】页码={} 场景={} 待处理的店铺库存信息={} 待处理的实体库存信息={}", pageIndex, monitorType, orderCodeVirtualStockMap, orderCodeStockMap);
            XxlJobLogger.log("【库存操作监控Job】页码={} 场景={} 待处理的店铺库存信息={} 待处理的实体库存信息={}", pageIndex, monitorType, orderCodeVirtualStockMap, orderCodeStockMap);
            //库存补偿监控跟踪
            compensateDataCount.set(orderCodeVirtualStockMap.size());

            // 发货监控扣减店铺库存 & 实体库存 售后/取消解冻店铺库存 & 扣减实体库存
            if (StockMonitorEnum.DELIVERY.getMinotorType().equals(monitorType)) {
                // In the delivery scenario, stockDeductAllNum is called with 1 for the virtual map
                // and with 2 for the physical map, once per order.
                for (Map.Entry<String, List<Long>> entry : orderCodeVirtualStockMap.entrySet()) {
                    String orderCode = entry.getKey();
                    List<Long> itemIds = entry.getValue();
                    SoPO soPO = orderCodeSoMap.get(orderCode);
                    // An order missing from the loaded records is skipped with the whole page
                    // logged. Other orders on the page are still processed.
                    if (soPO == null || CollectionUtils.isEmpty(itemIds)) {
                        log.error("【库存操作监控Job】发货库存监控 扣减店铺库存失败 数据异常请检查 listDB:{}", listDB);
                        XxlJobLogger.log("【库存操作监控Job】发货库存监控 扣减店铺库存失败 数据异常请检查 listDB:{}", listDB);
                        continue;
                    }
                    log.info("【库存操作监控Job】 】发货库存监控 扣减店铺库存 开始 orderCode{} itemIds {}", orderCode, itemIds);
                    // If this call throws, the remaining orders and the whole physical-stock loop
                    // for the page are skipped, because the exception leaves the method through
                    // the catch.
                    soPackageService.stockDeductAllNum(soPO, itemIds, 1);
                }

                for (Map.Entry<String, List<Long>> entry : orderCodeStockMap.entrySet()) {
                    String orderCode = entry.getKey();
                    List<Long> itemIds = entry.getValue();
                    SoPO soPO = orderCodeSoMap.get(orderCode);
                    if (soPO == null || CollectionUtils.isEmpty(itemIds)) {
                        log.error("【库存操作监控Job】发货库存监控 扣减实体库存失败 数据异常请检查 listDB:{}", listDB);
                        XxlJobLogger.log("【库存操作监控Job】发货库存监控 扣减实体库存失败 数据异常请检查 listDB:{}", listDB);
                        continue;
                    }
                    log.info("【库存操作监控Job】发货库存监控 扣减实体库存 开始 orderCode{} itemIds {}", orderCode, itemIds);
                    // Runs only after every virtual-stock call above has finished for the page, so
                    // for each order the virtual step precedes the physical one.
                    soPackageService.stockDeductAllNum(soPO, itemIds, 2);
                }
            } else if (StockMonitorEnum.RETURN.getMinotorType().equals(monitorType) || StockMonitorEnum.CANCEL.getMinotorType().equals(monitorType)) {
                // Return and cancel share one path. Virtual stock is unfrozen through the item
                // service instead of being deducted.
                for (Map.Entry<String, List<Long>> entry : orderCodeVirtualStockMap.entrySet()) {
                    String orderCode = entry.getKey();
                    List<Long> itemIds = entry.getValue();
                    SoPO soPO = orderCodeSoMap.get(orderCode);
                    if (soPO == null || CollectionUtils.isEmpty(itemIds)) {
                        log.error("【库存操作监控Job】售后或取消库存监控 解冻店铺库存失败 数据异常请检查 listDB:{}", listDB);
                        XxlJobLogger.log("【库存操作监控Job】售后或取消库存监控 解冻店铺库存失败 数据异常请检查 listDB:{}", listDB);
                        continue;
                    }
                    log.info("【库存操作监控Job】售后或取消库存监控 解冻店铺库存  开始orderCode{} itemIds {}", orderCode, itemIds);
                    // Each order gets one call covering all of its queued item ids.
                    soItemService.stockUnVirtualFreezeAllNum(soPO, itemIds);
                    }

                // After unfreezing, physical stock is deducted with the same mode 2 as in the
                // delivery path.
                for (Map.Entry<String, List<Long>> entry : orderCodeStockMap.entrySet()) {
                    String orderCode = entry.getKey();
                    List<Long> itemIds = entry.getValue();
                    SoPO soPO = orderCodeSoMap.get(orderCode);
                    if (soPO == null || CollectionUtils.isEmpty(itemIds)) {
                        log.error("【库存操作监控Job】售后或取消库存监控 扣减实体库存失败 数据异常请检查 listDB:{}", listDB);
                        XxlJobLogger.log("库存操作监控Job】 扣减实体库存失败 数据异常请检查 listDB:{}", listDB);
                        continue;
                    }
                    log.info("【库存操作监控Job】售后或取消库存监控 扣减实体库存 开始 orderCode{} itemIds {}", orderCode, itemIds);
                    // A failure here ends processing of the rest of this page's physical-stock
                    // orders.
                    soPackageService.stockDeductAllNum(soPO, itemIds, 2);
                }
            } else {
                // Any other monitorType groups the rows but calls no stock operation. The gauge
                // has still been updated for the page.
                log.error("【库存操作监控Job】【操作】{}【页码】{}【当前处理数据】【异常】:{}", monitorType, pageIndex, JSONObject.toJSONString(listDB));
            }
        } catch (Exception e) {
            // Swallows the exception so that doLogic keeps paging. Operations already applied
            // earlier on this page are not undone.
            log.error("【库存操作监控Job】【操作】{}【页码】{}【当前处理数据】{}【异常】:{}", monitorType, pageIndex, JSONObject.toJSONString(listDB), ExceptionUtils.getFullStackTrace(e));
            XxlJobLogger.log("【库存操作监控Job】【操作】{}【页码】{}【当前处理数据】{}【异常】:{}", monitorType, pageIndex, JSONObject.toJSONString(listDB), ExceptionUtils.getFullStackTrace(e));
        }

    }
}
