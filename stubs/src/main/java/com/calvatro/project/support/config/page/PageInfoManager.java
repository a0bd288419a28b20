// Stand-in for the maker's project framework: page/feature settings read from the program's settings (not served by any registry).
package com.calvatro.project.support.config.page;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 页面配置：取 Spring 环境中同名的设置（配置中心的内容由程序设置给出）。
 * 带 pool 时先取 pool.key，没有再取 key。Map 型配置的值为 JSON 对象文字。
 */
@Component
public class PageInfoManager {

    @Resource
    private Environment environment;

    public String getStringByKey(String key) {
        return environment.getProperty(key);
    }

    public String getStringByKey(String pool, String key) {
        String value = environment.getProperty(pool + "." + key);
        return value != null ? value : environment.getProperty(key);
    }

    /**
     * 值为 JSON 对象时解析为 Map；没有该设置时返回 null
     */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getMapByKey(String key) {
        String value = environment.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return (Map<String, V>) (Map<?, ?>) JSON.parseObject(value);
    }
}
