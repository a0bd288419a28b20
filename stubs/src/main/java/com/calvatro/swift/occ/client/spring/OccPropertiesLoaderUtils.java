// Stand-in for the maker's config-centre client: reads settings from the program's Spring environment.
package com.calvatro.swift.occ.client.spring;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.boot.env.OriginTrackedMapPropertySource;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.PropertySource;

/**
 * 配置中心的值取自程序的 Spring Environment；@EnableOccClient 在启动早期绑定它。
 */
public class OccPropertiesLoaderUtils {

    private static volatile ConfigurableEnvironment environment;

    static void bind(ConfigurableEnvironment env) {
        environment = env;
    }

    private static ConfigurableEnvironment env() {
        if (environment == null) {
            throw new IllegalStateException("config not loaded: @EnableOccClient is not on any configuration class");
        }
        return environment;
    }

    public static String getValue(String key) {
        return env().getProperty(key);
    }

    /**
     * 全部配置（可枚举的配置源，前面的源优先）
     */
    public static Properties getAll() {
        Properties properties = new Properties();
        for (PropertySource<?> source : env().getPropertySources()) {
            if (source instanceof EnumerablePropertySource) {
                for (String name : ((EnumerablePropertySource<?>) source).getPropertyNames()) {
                    if (!properties.containsKey(name)) {
                        String value = env().getProperty(name);
                        if (value != null) {
                            properties.setProperty(name, value);
                        }
                    }
                }
            }
        }
        return properties;
    }

    /**
     * 环境名：配置 com.calvatro.swift.env，否则第一个激活的 profile，否则 null
     */
    public static String getEnv() {
        String env = env().getProperty("com.calvatro.swift.env");
        if (env == null && env().getActiveProfiles().length > 0) {
            env = env().getActiveProfiles()[0];
        }
        return env;
    }

    /**
     * 命名空间：配置 com.calvatro.swift.namespace，否则 null
     */
    public static String getNamespace() {
        return env().getProperty("com.calvatro.swift.namespace");
    }

    /**
     * 配置池对应的配置文件：本程序的所有池共用程序的配置文件（application*.properties/yml）
     */
    public static List<String> getClientFiles(String pool) {
        List<String> files = new ArrayList<>();
        for (PropertySource<?> source : env().getPropertySources()) {
            if (source instanceof OriginTrackedMapPropertySource) {
                files.add(source.getName());
            }
        }
        return files;
    }
}
