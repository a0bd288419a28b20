/*
 * Finds prescription check records with check type 2 and pharmacist check 1 whose orders were
 * created within the last day days (default 7), for each channel in the required channelCode list.
 * It passes each page's order codes to the sign task service's getRxSignCoordinate. Pages of 50
 * are handed over as soon as they are fetched, not gathered first.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.service.SoRxSignTaskService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.stereotype.Component;

/**
 * @description：处方单签名
 */
@JobHandler(value = "rxTemplateMatchJob")
@Component
public class RxTemplateMatchJob extends BaseOrderJob {

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private SoRxSignTaskService soRxSignTaskService;
    
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        String channelCodeStr = param.get("channelCode");
        if (StrUtil.isEmpty(channelCodeStr)){
            XxlJobLogger.log("==> 渠道编码不能为空！");
            return;
        }

        Date now = new Date();
        int day = 7;
        if (param.get("day") != null) {
            day = Integer.parseInt(param.get("day"));
        }
        Date orderCreateTime = DateUtils.addDays(now, -day);

        String[] channelCodes = StrUtil.split(channelCodeStr, ",");
        // One query object is reused for all channels; only sysSource and page change per channel,
        // while the time window and filters stay fixed for the whole run.
        SoOrdonnanceCheckVO soOrdonnanceCheckVO = new SoOrdonnanceCheckVO();
        soOrdonnanceCheckVO.setCheckType(2);
        soOrdonnanceCheckVO.setPharmacistCheck(1);
        soOrdonnanceCheckVO.setLimit(50);
        soOrdonnanceCheckVO.setStartOrderCreateTime(com.calvatro.util.date.DateUtils.date2Str(orderCreateTime));
        soOrdonnanceCheckVO.setEndOrderCreateTime(com.calvatro.util.date.DateUtils.date2Str(now));
        for (String channelCode : channelCodes) {
            soOrdonnanceCheckVO.setSysSource(channelCode);
            // Paging restarts at 1 for each channel.
            int page = 1;
            List<SoOrdonnanceCheckVO> list;

            do {
                soOrdonnanceCheckVO.setPage(page++);
                // startPage reads the page and limit stored on the query object, so the limit of
                // 50 also decides when the loop stops: a page shorter than 50 rows ends the
                // channel, e.g. 120 rows arrive as 50, 50, 20.
                PageHelper.startPage(soOrdonnanceCheckVO.getPage(), soOrdonnanceCheckVO.getLimit());
                list = this.soOrdonnanceCheckMapper.queryList(soOrdonnanceCheckVO);
                //签名
                if (CollUtil.isNotEmpty(list)) {
                    soRxSignTaskService.getRxSignCoordinate(channelCode, list.stream().map(SoOrdonnanceCheckVO::getOrderCode)
                            .collect(Collectors.toList()));
                }
            } while (list.size() == soOrdonnanceCheckVO.getLimit());
        }
    }

}
