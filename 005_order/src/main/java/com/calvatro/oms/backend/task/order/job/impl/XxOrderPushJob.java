/*
 * Pushes XxSo orders through OrderPushServiceCkerp.xxdOrderPush one xxdCode at a time. The query
 * excludes syncFlag 1 and 99 and keeps rows created in the last N days. It can be narrowed by
 * lists of xxdCode or outReturnCode given as job parameters. The page size comes from a dictionary
 * row, and pages are read with PageHelper. Each page is passed through filterEnvironmentGray so
 * that the running environment only pushes the orders meant for it. A failed push is logged per
 * order, and any other exception is caught and logged at the end, so the job never throws.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.mapper.XxSoMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.oms.backend.order.model.po.XxSoPO;
import com.calvatro.oms.backend.order.model.vo.EnvironmentGrayLogVO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.XxSoService;
import com.calvatro.oms.backend.order.service.ext.OrderPushServiceCkerp;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 线下订单推送job
 */
@JobHandler("ckerpXxOrderPushJob")
@Service("ckerpXxOrderPushJob")
public class XxOrderPushJob extends BaseOrderJob {

    @Resource
    private OrderPushServiceCkerp orderPushServiceCkerp;

    @Resource
    private XxSoService xxSoService;

    @Resource
    private XxSoMapper xxSoMapper;

    @Resource
    private DictCodeMapper dictCodeMapper;

    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {
        try {
            XxlJobLogger.log("开始执行线下订单推送,执行参数:{}", JSON.toJSONString(paramMap));
            logger.info("开始执行线下订单推送,执行参数:{}", JSON.toJSONString(paramMap));
            // The brackets group the not-in condition, so the conditions added later are combined
            // with it as one unit.
            QueryParam query = new Q().leftBracket().notIn("syncFlag", Arrays.asList(1, 99)).rightBracket();
            int day = 7;
            // "before" sets the look-back in days, converted with ValueUtils. The default is 7.
            if (paramMap.containsKey("before")) {
                day = ValueUtils.convert(paramMap.get("before"), int.class);
            }
            if (paramMap.containsKey("xxdCodes")) {
                // Codes are split on commas without trimming, so "A, B" filters on "A" and " B".
                List<String> xxCodes = Arrays.asList(paramMap.get("xxdCodes").split(","));
                query.in("xxdCode", xxCodes);
            }
            if (paramMap.containsKey("outReturnCodes")) {
                List<String> outReturnCodes = Arrays.asList(paramMap.get("outReturnCodes").split(","));
                query.in("outReturnCode", outReturnCodes);
            }
            Calendar now = Calendar.getInstance();
            // Moves back by whole days but keeps the time of day. With the default of 7, only rows
            // created at or after this moment seven days ago match.
            now.add(Calendar.DATE, -1 * day);
            query.gte("createTime", now.getTime());

            int size = 100;
            // Page size is the name of the first non-deleted dictionary row with category
            // job_page_size and code page_size. An empty name falls back to 100, and a non-numeric
            // name throws into the outer catch, which ends the run.
            List<DictCodePO> dictCodePOList = dictCodeMapper.list(new QueryParam().eq("category", "job_page_size").eq("code", "page_size").eq("isDeleted", 0));
            if (!CollectionUtils.isEmpty(dictCodePOList)) {
                size = StringUtils.isEmpty(dictCodePOList.get(0).getName()) ? 100 : Integer.parseInt(dictCodePOList.get(0).getName());
            }
            Integer count = xxSoMapper.count(query);
            if (count == null || count == 0) {
                XxlJobLogger.log("没有需要推送的订单！");
                return;
            }
            // Ceiling division. For example, 250 rows with size 100 gives 3 pages.
            int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, RoundingMode.UP).intValue();
            for (int j = 1; j <= page; j++) {
                // Reads page j without a separate count query. The page number moves forward on
                // every pass.
                PageHelper.startPage(j, size, false);
                List<XxSoPO> xxSoPOList = xxSoMapper.list(query);
                // An empty page ends the whole run, not just this pass.
                if (CollectionUtils.isEmpty(xxSoPOList)) {
                    XxlJobLogger.log("数据处理完毕！");
                    return;
                }
                //灰度控制
                xxSoPOList=filterEnvironmentGray(xxSoPOList);
                // If the gray filter leaves nothing on this page, the loop skips to the next page.
                if(CollectionUtils.isEmpty(xxSoPOList)){
                    continue;
                }
                logger.info("开始处理线下订单推送任务：{}", JSONObject.toJSONString(xxSoPOList));

                for (XxSoPO xxSoPO : xxSoPOList) {
                    // Each order has its own try, so one failed push does not stop the rest of the
                    // page.
                    try {
                        orderPushServiceCkerp.xxdOrderPush(xxSoPO.getXxdCode());
                    } catch (Exception e) {
                        XxlJobLogger.log("线下订单:" + xxSoPO.getXxdCode() + ",推送处理失败:" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Any error outside the per-order catch, such as a bad parameter or a query failure,
            // is only logged, and the job returns normally.
            XxlJobLogger.log("线下订单推送任务执行异常:" + e.getMessage());
        }
    }

    /**
     * Looks up gray-log entries for the page's distinct order codes under the current namespace. A
     * non-prod namespace keeps only orders that have an entry. "prod" keeps only orders without
     * one. An empty namespace keeps none. For example, with orders A and B and an entry for A
     * under "prod", a prod run keeps only B.
     */
    private List<XxSoPO> filterEnvironmentGray(List<XxSoPO> xxSoPOList) {
        String namespace = OccPropertiesLoaderUtils.getNamespace();
        XxlJobLogger.log("ckerpXxOrderPushJob filterEnvironmentGray namespace: {}",JSON.toJSONString(namespace));

        List<XxSoPO> okPos = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(xxSoPOList)) {
            List<String> list = xxSoPOList.stream().map(XxSoPO::getOrderCode).distinct().collect(Collectors.toList());
            XxlJobLogger.log("ckerpXxOrderPushJob filterEnvironmentGray list: {}",JSON.toJSONString(list));

            List<EnvironmentGrayLogVO> environmentGrayLogVOList = environmentGrayLogService.list(new Q().in("dataCode", list).eq("environmentVariable", namespace));
            // Blank dataCode values are dropped, and with no entries the list is empty. In that
            // case prod keeps every order and non-prod keeps none.
            List<String> orderCodes = CollectionUtil.isNotEmpty(environmentGrayLogVOList) ? environmentGrayLogVOList.stream().map(EnvironmentGrayLogVO::getDataCode).filter(org.apache.commons.lang3.StringUtils::isNotEmpty).distinct().collect(Collectors.toList()) : Lists.newArrayList();
            XxlJobLogger.log("ckerpXxOrderPushJob filterEnvironmentGray orderCodes: {}",JSON.toJSONString(orderCodes));
            if (!StringUtils.isEmpty(namespace) && !Objects.equals("prod", namespace)) {
                for(XxSoPO po:xxSoPOList){
                    if (orderCodes.contains(po.getOrderCode())) {
                       okPos.add(po);
                    }
                }
            }
            if (!StringUtils.isEmpty(namespace) && Objects.equals("prod", namespace)) {
                for(XxSoPO po:xxSoPOList){
                    if (!orderCodes.contains(po.getOrderCode())) {
                        okPos.add(po);
                    }
                }

            }
        }
        XxlJobLogger.log("ckerpXxOrderPushJob {}",JSON.toJSONString(okPos));

        return okPos;
    }

    public static void main(String[] args) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, -1);
        System.out.println(now.getTime());
    }

}
