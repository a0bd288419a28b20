/*
 * Consumes ODTS queue messages of type SYNC_THIRD_PLATFORM_LOGISTICS_STATUS. It parses the
 * message's data string as a package status change and passes it to the third-party logistics
 * callback service.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.meituan.model.dto.ThirdPlatformPackageStatusChangedDTO;
import com.calvatro.oms.api.business.meituan.service.ThirdPlatformLogisticsCallbackService;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SyncThirdPlatformLogisticsStatusHandler implements OdtsMessageHandler {

    private static final Logger log = LoggerFactory.getLogger(SyncThirdPlatformLogisticsStatusHandler.class);

    @Resource
    private ThirdPlatformLogisticsCallbackService thirdPlatformLogisticsCallbackService;

    @Override
    public OdtsMessageType messageType() {
        // This value binds the handler to exactly one message type.
        return OdtsMessageType.SYNC_THIRD_PLATFORM_LOGISTICS_STATUS;
    }

    @Override
    public void process(OdtsMessage message) {
        // The full message is logged before parsing, so a payload that fails to parse can still be
        // traced.
        log.info("消费odts同步三方平台自配送物流状态mq，请求mq参数：{}", JSON.toJSONString(message));
        // Every exception is logged at error level with its stack trace; the consumer acknowledges
        // the message either way.
        try {
            String data = message.getData();
            // fastjson returns null for null or empty input, in which case null is passed on to
            // statusChanged.
            ThirdPlatformPackageStatusChangedDTO packageStatusChangedDTO = JSON.parseObject(data, ThirdPlatformPackageStatusChangedDTO.class);
            thirdPlatformLogisticsCallbackService.statusChanged(packageStatusChangedDTO);
        } catch (Exception e) {
            log.error("消费odts同步三方平台自配送物流状态发生异常！", e);
        }
    }
}
