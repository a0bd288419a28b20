/*
 * Fallback for AppInfoClient that logs an error and returns null, so callers must handle a null
 * list rather than an empty one.
 */
package com.calvatro.oms.backend.common.client.channel;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AppInfoClientImpl implements AppInfoClient {

    private static final Logger logger = LoggerFactory.getLogger(AppInfoClientImpl.class);

    @Override
    public List<AppInfoResp> queryAppInfo(AppApiQueryReq paramAppApiQueryReq) {
        logger.error("查询渠道中心--渠道来源 异常 ");
        return null;
    }
}
