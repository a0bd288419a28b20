/*
 * Runs as a scheduled job that pages through rows picked by a configured SQL template and hands
 * each row to LogisticStatusSyncScene.doKfCreateOrder, logging what comes back. execute only times
 * and logs the run around doLogic, then returns success. doLogic builds the SQL once and queries
 * 50 rows at a time until a page comes back empty or a query throws, sending each row to itemDeal.
 * A row that throws is logged and skipped, so the rest of its page still runs.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.decoupling.scene.impl.LogisticStatusSyncScene;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@JobHandler(value = "exceptionPackageNotifyKfJob")
@Component("exceptionPackageNotifyKfJob")
public class ExceptionPackageNotifyKfJob extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(ExceptionPackageNotifyKfJob.class);

    /**
     * The database handle bound to the bean qualified "oms", used for every paged query below.
     */
    @Resource
    @Qualifier(value ="oms")
    JdbcDao jdbcDao;
    @Resource
    OrderManager orderManager;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        long startTime = System.currentTimeMillis();
        log.info("【异常包裹通知客服中心创建工单】开始");
        XxlJobLogger.log("【异常包裹通知客服中心创建工单】开始: "+ param);
        doLogic(param);
        long endTime = System.currentTimeMillis();
        // Elapsed time uses integer division, so a run of 1999 ms logs as 0s and one of 2500 ms as
        // 2s.
        log.info("【异常包裹通知客服中心创建工单】结束，耗时：{}", (endTime - startTime) / 1000 + "s");
        XxlJobLogger.log("【异常包裹通知客服中心创建工单】结束，耗时：{}", (endTime - startTime) / 1000 + "s");
        return ReturnT.SUCCESS;
    }

    private void doLogic(String param) {
        // The template comes from OMS_SYNC_MAP by enum code, and its %s slot is filled with the
        // quoted channel list, so channels A and B become 'A','B'.
        String sql = (String) InitializedSoConstant.OMS_SYNC_MAP.get(OmsStrEnums.OMS_SYNC_EXCEPTION_PACKAGE_TO_KF_CREATE_BILL.getCode());
        String joinSysSource = "'" +
                String.join("','", InitializedSoConstant.EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS) +
                "'";
        sql = String.format(sql,joinSysSource);
        XxlJobLogger.log("准备执行的sql脚本："+sql);
        JSONObject request = JSONObject.parseObject(param);
        // sqlCond holds comma-separated query values; if it is absent, the split below throws
        // inside the loop's try, which logs the error and ends paging.
        String sqlCond = request.getString("sqlCond");

        List<Map<String, Object>> listDB;
        int pageIndex = 1;
        int pageSize = 50;
        int startIndex = 0;
        LogisticStatusSyncScene logisticStatusSyncScene = SpringApplicationContext.getBean(LogisticStatusSyncScene.class);

        // Paging goes on while the last page had rows, so a short but non-empty page still leads
        // to one more query, which returns empty.
        do {
            try {
                // Offset for the page: page 1 gives 0 and page 3 gives 100.
                startIndex = (pageIndex - 1) * pageSize;
                // sqlCond 按逗号拆分为 SQL 参数，末尾追加分页参数
                List<Object> paramList = new ArrayList<>();
                paramList.addAll(Arrays.asList(sqlCond.split(",")));
                // The sqlCond values bind first, in order, then the offset and the page size, so
                // the template's last two placeholders must be the offset and the row count.
                paramList.add(startIndex);
                paramList.add(pageSize);

                listDB = jdbcDao.queryForList(sql,paramList.toArray());

                XxlJobLogger.log("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据集】:{}", pageIndex, JSONObject.toJSONString(listDB));
                log.info("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据集】:{}", pageIndex, JSONObject.toJSONString(listDB));
                for(Map<String, Object> item : listDB) {
                    try {
                        itemDeal(pageIndex, logisticStatusSyncScene, item);
                    } catch (Exception e) {
                        log.error("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据】:{}【异常】:{}", pageIndex, JSONObject.toJSONString(item), ExceptionUtils.getFullStackTrace(e));
                        XxlJobLogger.log("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据】:{}【异常】:{}", pageIndex, JSONObject.toJSONString(item), ExceptionUtils.getFullStackTrace(e));
                    }
                }
            } catch (Exception e) {
                XxlJobLogger.log("【异常包裹通知客服中心创建工单】【页码】{}【异常】:{}", pageIndex, ExceptionUtils.getFullStackTrace(e));
                log.error("【异常包裹通知客服中心创建工单】【页码】{}【异常】:{}", pageIndex, ExceptionUtils.getFullStackTrace(e));
                // Any failure outside a single row stops the job; finally still increments
                // pageIndex before the loop exits.
                break;
            } finally {
                pageIndex++;
            }
        } while (CollectionUtil.isNotEmpty(listDB));
    }

    private void itemDeal(int pageIndex, LogisticStatusSyncScene logisticStatusSyncScene, Map<String, Object> item) {
        // The casts expect id as Long and package_status as Integer; a column of another type
        // throws ClassCastException, which doLogic's per-row catch logs before moving on. The last
        // argument is always 2.
        JSONObject result = logisticStatusSyncScene.doKfCreateOrder((Long)item.get("id"), (String)item.get("order_code"), (String) item.get("sys_source"),
                (String) item.get("push_source"), (String)item.get("package_code"), (Integer) item.get("package_status"), 2);
        XxlJobLogger.log("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据】:{}【推送客服返回】:{}", pageIndex, JSONObject.toJSONString(item),  JSONObject.toJSONString(result));
        log.info("【异常包裹通知客服中心创建工单】【页码】{}【当前处理数据】:{}【推送客服返回】:{}", pageIndex, JSONObject.toJSONString(item), JSONObject.toJSONString(result));
    }
}
