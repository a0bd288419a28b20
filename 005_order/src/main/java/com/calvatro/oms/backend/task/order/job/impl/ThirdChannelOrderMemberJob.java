/*
 * Runs as a scheduled job handler for each company, fetching recent orders from four fixed source
 * channels and passing each order's receiver mobile and channel to a remote receiver-registration
 * service. doExecuteOnCompanyId queries the orders and builds the DTO list, then hands it to
 * registerGoodReceiver, which sends it as one request.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.date.TimeInterval;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.GoodReceiverRegisterByMobileRequest;
import ody.soa.ouser.response.GoodReceiverRegisterByMobileResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 获取最近一小时之内的第三渠道订单，并调用会员中心默认注册功能
 */
@JobHandler("thirdChannelOrderMemberJob")
@Component
public class ThirdChannelOrderMemberJob extends BaseOrderJob {

    @Resource
    private SoService soService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> params, int shardIndex, int shardTotal) throws Exception {
        XxlJobLogger.log("thirdChannelOrderMemberJob start...");
        logger.info("thirdChannelOrderMemberJob start...");

        Date now = new Date();
        // Lower bound of the orderCreateTime window; both bounds derive from the same now, so the
        // window end matches this start's reference point.
        Date safeStartDate = new TimeInterval(now).addHours(-1).getTo();
        // Only these columns are loaded; just goodReceiverMobile and sysSource are read
        // afterwards.
        QueryParam q = new Q("id", "orderCode", "userId", "goodReceiverMobile", "sysSource", "orderCreateTime");
        q.bt("orderCreateTime", safeStartDate, now);
        q.in("sysSource", Lists.newArrayList("210001", "210002", "210003", "210004"));
        List<SoPO> list = soService.listPO(q);
        // With no matching orders the job returns before any remote call, so the end log lines are
        // not written.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<GoodReceiverRegisterByMobileRequest.GoodReceiverDTO> goodReceiverDTOList = new ArrayList<>();
        // One DTO per order with no de-duplication: two orders from the same mobile and channel
        // yield two entries.
        for (SoPO soPO : list) {
            GoodReceiverRegisterByMobileRequest.GoodReceiverDTO goodReceiverDTO = new GoodReceiverRegisterByMobileRequest.GoodReceiverDTO();
            goodReceiverDTO.setMobile(soPO.getGoodReceiverMobile());
            goodReceiverDTO.setChannelCode(soPO.getSysSource());
            goodReceiverDTOList.add(goodReceiverDTO);
        }
        // The returned response is not inspected here.
        registerGoodReceiver(goodReceiverDTOList);

        XxlJobLogger.log("thirdChannelOrderMemberJob end...");
        logger.info("thirdChannelOrderMemberJob end...");
    }

    /**
     * Sends the whole list in a single SoaSdk call, however many orders matched.
     */
    private GoodReceiverRegisterByMobileResponse registerGoodReceiver(List<GoodReceiverRegisterByMobileRequest.GoodReceiverDTO> goodReceiverDTOList) {
        GoodReceiverRegisterByMobileRequest request = new GoodReceiverRegisterByMobileRequest();
        request.setGoodReceiverDTOList(goodReceiverDTOList);
        GoodReceiverRegisterByMobileResponse response = SoaSdk.invoke(request);
        return response;
    }
}
