package com.calvatro.oms.api.business.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 业务配置项
 */
@Component
public class PropertyConfig {

    /**
     * 叮当健康渠道编码，多个以逗号分隔；为空时不按渠道过滤
     */
    @Value("${ddjk.channel.codes:}")
    public String ddjkChannelCodes;
}
