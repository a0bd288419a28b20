// Stand-in for the channel centre server (center-channel, not rebuilt here): answers its app query in-process with no apps (no canned data).
package com.calvatro.oms.backend.common.client.channel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 渠道中心未在本程序中重建：渠道来源（应用）查询应答空列表
 */
@Service
public class ChannelCentreStandIn implements AppInfoClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChannelCentreStandIn.class);

    @Override
    public List<AppInfoResp> queryAppInfo(AppApiQueryReq req) {
        LOGGER.info("渠道中心应用查询: 服务未在本程序中重建，应答空列表");
        return new ArrayList<>();
    }
}
