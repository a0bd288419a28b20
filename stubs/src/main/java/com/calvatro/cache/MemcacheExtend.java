// Stand-in for the maker's cache framework: builds cache proxies; here all on the local Redis.
package com.calvatro.cache;

import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.redisson.config.SingleServerConfig;

/**
 * 缓存配置文件（配置中心里的 memcache.xml）不在本程序内：每个代理名都得到一个
 * 连接本机 Redis 的 RedisCacheProxy（各代理共用同一键空间），地址取自设置 spring.redis.host/port
 * （缺省 127.0.0.1:6379），可选 spring.redis.password、spring.redis.database。
 */
public class MemcacheExtend {

    private static final Map<String, MemcacheExtend> INSTANCES = new ConcurrentHashMap<>();
    private static volatile RedissonClient client;

    private final Map<String, BaseProxy> proxies = new ConcurrentHashMap<>();

    private MemcacheExtend() {
    }

    public static MemcacheExtend getInstance(String configLocation) {
        return INSTANCES.computeIfAbsent(configLocation, k -> new MemcacheExtend());
    }

    public BaseProxy getProxy(String name) {
        return proxies.computeIfAbsent(name, n -> new RedisCacheProxy(MemcacheExtend::client));
    }

    private static RedissonClient client() {
        if (client == null) {
            synchronized (MemcacheExtend.class) {
                if (client == null) {
                    String host = StringUtils.defaultIfBlank(OccPropertiesLoaderUtils.getValue("spring.redis.host"), "127.0.0.1");
                    String port = StringUtils.defaultIfBlank(OccPropertiesLoaderUtils.getValue("spring.redis.port"), "6379");
                    Config config = new Config();
                    SingleServerConfig server = config.useSingleServer().setAddress("redis://" + host + ":" + port);
                    String password = OccPropertiesLoaderUtils.getValue("spring.redis.password");
                    if (StringUtils.isNotBlank(password)) {
                        server.setPassword(password);
                    }
                    String database = OccPropertiesLoaderUtils.getValue("spring.redis.database");
                    if (StringUtils.isNotBlank(database)) {
                        server.setDatabase(Integer.parseInt(database.trim()));
                    }
                    client = Redisson.create(config);
                }
            }
        }
        return client;
    }

    static synchronized void shutdownClient() {
        if (client != null) {
            client.shutdown();
            client = null;
        }
    }
}
