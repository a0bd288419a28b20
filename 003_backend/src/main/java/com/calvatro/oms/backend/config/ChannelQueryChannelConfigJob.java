/*
 * Scheduled job that keeps locally held channel and dictionary configuration current, and is
 * enabled unless the enableChannelConfigJob property turns it off. One schedule reloads the whole
 * dictionary configuration through MyCommandLineRunner. A second, more frequent schedule reads a
 * JSON object from Redis and applies each entry to the InitializedSoConstant field named by its
 * key.
 */
package com.calvatro.oms.backend.config;

import com.alibaba.fastjson.JSONObject;
import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;

import java.lang.reflect.Field;

import javax.annotation.Resource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时查询渠道SYS_DICT
 */
@Component
@ConditionalOnProperty(prefix = "com.calvatro.oms.job", name = "enableChannelConfigJob", matchIfMissing = true)
public class ChannelQueryChannelConfigJob {
    private static final Logger LOGGER = LogUtils.getLogger(ChannelQueryChannelConfigJob.class);

    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private MyCommandLineRunner myCommandLineRunner;

    /**
     * 定时查询sys_dict和渠道配置列表刷新到本地
     */
    @Scheduled(initialDelay = 10 * 60 * 1000L, fixedDelay = 10 * 60 * 1000L)
    public void initializeSysChannelConfig() throws Exception {
        // Runs ten minutes after startup and again ten minutes after each run finishes. The full
        // reload is delegated to initializeDictConfig.
        LOGGER.info("ChannelQueryChannelConfigJob更新渠道配置 start");
        myCommandLineRunner.initializeDictConfig();
        LOGGER.info("ChannelQueryChannelConfigJob更新渠道配置 end");
    }

    /**
     * 定时将redis的channelCode和渠道业务code刷新到本地
     */
    @Scheduled(initialDelay = 60 * 1000L, fixedDelay = 60 * 1000L)
    public void initializeSysChannelConfigByRedis() throws Exception {
        // Runs one minute after startup and then one minute after each run finishes.
        LOGGER.info("ChannelQueryChannelConfigJob 通过redis更新渠道配置 start");
        String key = "InitializedSoConstant_dictConfigRefreshDo";
        String uriFieldJsonStr = (String) redisCacheProxy.get(key);
        // If the key is absent from Redis, no field is refreshed on this run.
        if (uriFieldJsonStr != null) {
            JSONObject uriFieldJson = JSONObject.parseObject(uriFieldJsonStr);
            for (String uriFieldJsonKey : uriFieldJson.keySet()) {
                try {
                    // A key that names no declared field of InitializedSoConstant throws
                    // NoSuchFieldException. That is logged as a warning and the next key is
                    // processed.
                    Field uriField = InitializedSoConstant.class.getDeclaredField(uriFieldJsonKey);
                    // A blank value is passed as null; any other value is passed to
                    // dictConfigRefreshDo unchanged, together with the matching field.
                    myCommandLineRunner.dictConfigRefreshDo(StringUtils.isBlank(uriFieldJson.getString(uriFieldJsonKey)) ? null : uriFieldJson.getString(uriFieldJsonKey), uriField);
                } catch (NoSuchFieldException e) {
                    LOGGER.warn("DictCodeServiceImpl.refreshDictCode(),InitializedSoConstant 中不存在此属性:{}", uriFieldJsonKey);
                } catch (Exception e) {
                    // Any other failure is logged with its full stack trace and affects only this
                    // key.
                    LOGGER.error("DictCodeServiceImpl.refreshDictCode(),刷新channel_code_bussiness---error:{}", ExceptionUtils.getFullStackTrace(e));
                }
            }
        }
        LOGGER.info("ChannelQueryChannelConfigJob 通过redis更新渠道配置 end");
    }

}
