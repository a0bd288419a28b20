package com.calvatro.oms.api.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class PageInfoHelper {
    private static final String SPLIT = "_";
    private static final String DEFAULT = "default";

    /**
     * The value is JSON of the form channelCode -> lookup key -> property map. Lookup keys are
     * "businessType_productType", "businessType_default", "default_productType" and "default".
     */
    public static DeliveryConfig getDeliveryConfig(String value, Integer businessType, String channelCode, Integer productType) {
        DeliveryConfig config = new DeliveryConfig();

        if (StringUtils.isNotBlank(value)) {
            Map<String, Map<String, Object>> map = JSON.parseObject(value, new TypeReference<Map<String, Map<String, Object>>>() {
            });
            // Merged properties; when several lookup keys set the same property, the earlier flatMap
            // call wins and later ones do not overwrite it.
            Map<String, Object> allConfig = Maps.newHashMap();
            //明确值
            flatMap(businessType + SPLIT + productType, allConfig, map.get(channelCode));
            //对业务类型默认
            flatMap(businessType + SPLIT + DEFAULT, allConfig, map.get(channelCode));
            //对商品类型默认
            flatMap(DEFAULT + SPLIT + productType, allConfig, map.get(channelCode));
            //默认
            flatMap(DEFAULT, allConfig, map.get(channelCode));

            for (String propertyName : allConfig.keySet()) {
                try {
                    // Each property is set by name; one that cannot be set is logged and skipped,
                    // and the rest still apply.
                    PropertyUtils.setProperty(config, propertyName, allConfig.get(propertyName));
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                }
            }

        }

        // For a blank value, or a channel with no entries, this returns a config with delivery
        // left null.
        return config;
    }


    /**
     * Copies the map stored under key into allConfig, keeping properties already set. Nothing is copied when the channel map or
     * the entry under key is empty.
     */
    private static void flatMap(String key, Map<String, Object> allConfig, Map<String, Object> innerMap) {
        if (MapUtils.isEmpty(innerMap)) {
            return;
        }

        // Unchecked cast; an entry that is not a JSON object throws ClassCastException here.
        Map<String, Object> map = (Map<String, Object>) innerMap.get(key);
        if (MapUtils.isNotEmpty(map)) {
            map.forEach(allConfig::putIfAbsent);
        }
    }

    public static class DeliveryConfig {
        private List<String> delivery;

        public List<String> getDelivery() {
            return delivery;
        }

        public void setDelivery(List<String> delivery) {
            this.delivery = delivery;
        }
    }
}
