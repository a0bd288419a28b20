/*
 * Checks that the channel dictionary constants in InitializedSoConstant can be overridden from a
 * JSON map kept in Redis and are restored by a database reload. The test writes the Redis key,
 * runs the Redis refresh, checks a static field, then always removes the key and reloads from the
 * database so later tests see the original values.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.config.ChannelQueryChannelConfigJob;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;

/**
 * S1 渠道字典配置：启动时读入，定时任务从 Redis 键 InitializedSoConstant_dictConfigRefreshDo 刷新、每 10 分钟从库重读
 */
class ChannelConfigRefreshJobTest extends OmsTestBase {

    private static final String KEY = "InitializedSoConstant_dictConfigRefreshDo";

    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Resource
    private ChannelQueryChannelConfigJob job;

    @Test
    void redisRefreshSetsFieldsAndDatabaseReloadRestoresThem() throws Exception {
        // 启动时已从库读入
        assertThat(InitializedSoConstant.CHANNEL_CODE_0000110001).isEqualTo("0000110001");
        try {
            // Values are wrapped in commas and one key names no field; the expected T7PDD shows
            // the commas stripped, and the unknown key must not break the refresh. The key expires
            // after 20 seconds.
            redisCacheProxy.putWithSecond(KEY, "{\"CHANNEL_CODE_PDD_DF\":\",T7PDD,\",\"T7_NO_SUCH_FIELD\":\",x,\"}", 20L);

            job.initializeSysChannelConfigByRedis();

            assertThat(InitializedSoConstant.CHANNEL_CODE_PDD_DF).isEqualTo("T7PDD");
        } finally {
            // Removing the key before reloading keeps the next refresh from reapplying the
            // override.
            redisCacheProxy.remove(KEY);
            job.initializeSysChannelConfig();
        }
        assertThat(InitializedSoConstant.CHANNEL_CODE_PDD_DF).isNotEqualTo("T7PDD");
        assertThat(InitializedSoConstant.CHANNEL_CODE_0000110001).isEqualTo("0000110001");
    }
}
