/*
 * Pushes status for orders returned by selectNeedPushMdtCompletedData, one shard at a time.
 * parseParam turns text such as "queryDay=30&pullOrder=Y" into a map. doExecuteOnCompanyId
 * requires that map to be non-empty and reads a look-back of queryDay days, seven when absent. It
 * then calls edtOrderStatus for each order, logging and skipping any that fail.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.EdtOrderStatusService;
import com.calvatro.oms.backend.util.NumberUtils;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 门店通订单状态推送(已签收或已完成)
 */
@JobHandler(value = "edtOrderStatusCompletedJob")
@Component
public class EdtOrderStatusCompletedJob extends XxlJobHandler<Map<String, String>> {

    @Resource
    private SoMapper soMapper;

    @Resource(name = "edtOrderStatusService")
    private EdtOrderStatusService edtOrderStatusService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {
        // An empty map, which parseParam also returns for empty text, raises business error
        // 070234, so at least one key=value term must be configured even when queryDay is left
        // out.
        if(MapUtils.isEmpty(paramMap)){
            throw OdyExceptionFactory.businessException("070234");
        }
        // Missing, blank or non-numeric queryDay yields 0, which becomes 7 below; "queryDay=30"
        // queries 30 days.
        int queryDay = convertStr2Num(paramMap.get("queryDay"));
        List<com.calvatro.oms.backend.order.model.po.SoPO> list = soMapper.selectNeedPushMdtCompletedData(queryDay == 0 ? 7 : queryDay, modTotal, modIndex);
        if(CollUtil.isEmpty(list)){
            XxlJobLogger.log("【推送门店通-已签收或已完成】分片:{0}，未查询到订单", modIndex);
            return;
        }
        // Orders are pushed one by one, and an exception only logs the order code, status and
        // message before the next order.
        for (SoPO so : list) {
            try {
                edtOrderStatusService.edtOrderStatus(so, null);
            } catch (Exception e) {//忽略异常，继续同步其他订单
                XxlJobLogger.log("【推送门店通-已签收或已完成】分片:{0}，订单号:{1}，状态:{2}，同步失败，错误信息为:{3}", modIndex, so.getOrderCode(), so.getOrderStatus(), e.getMessage());
                XxlJobLogger.log(e);
                logger.error("【推送门店通-已签收或已完成】订单号:{}，状态:{}，同步失败，错误信息为:{}", so.getOrderCode(), so.getOrderStatus(), e);
            }
        }

    }

    /**
     * Splits on "&" then "=": terms without "=" are dropped, "k=" maps to an empty string, "k=a=b"
     * keeps only "a", and a repeated key keeps its last value.
     */
    @Override
    protected Map<String, String> parseParam(String param) {
        //格式例如:queryDay=30&pullOrder=Y&pullStatus=Y
        XxlJobLogger.log("parseParam xxljob params ：{0} ", param);
        Map<String, String> map;
        if (StringUtils.isEmpty(param)) {
            return Collections.emptyMap();
        }
        map = Maps.newHashMap();
        String[] terms = param.split("&");
        for (String term : terms) {
            if (term.indexOf("=") != -1) {
                String[] kv = term.split("=");
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        XxlJobLogger.log("parseParam xxljob params ：{0} ", JSON.toJSONString(map));
        return map;
    }

    /**
     * Returns 0 for blank text or text NumberUtils.isNumber rejects; otherwise Integer.parseInt,
     * which throws for text that is not a plain int.
     */
    private int convertStr2Num(String str){
        if(StrUtil.isBlank(str) || !NumberUtils.isNumber(str)){
            return 0;
        }
        return Integer.parseInt(str);
    }
}
