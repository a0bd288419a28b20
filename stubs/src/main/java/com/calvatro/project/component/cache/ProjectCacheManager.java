// Stand-in for the maker's project framework: cache in process memory or in Redis with expiry (not served by any registry).
package com.calvatro.project.component.cache;

import com.calvatro.project.component.lock.ProjectRedissonLock;
import com.calvatro.project.support.cache.OdyCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.redisson.api.RBucket;
import org.springframework.stereotype.Component;

/**
 * 缓存：OdyCache.EXTERNAL 存 Redis（键加前缀 cache:），其他类型存本进程内存。过期时间单位为秒。
 * casPut 只在键不存在（或已过期）时写入，不覆盖已有值。
 */
@Component
public class ProjectCacheManager {

    private static final String PREFIX = "cache:";

    private final Map<String, Entry> memory = new ConcurrentHashMap<>();

    @Resource
    private ProjectRedissonLock projectRedissonLock;

    public Object get(ICacheType type, String key) {
        if (type == OdyCache.EXTERNAL) {
            return bucket(key).get();
        }
        Entry e = memory.get(key);
        if (e == null) {
            return null;
        }
        if (e.expired()) {
            memory.remove(key, e);
            return null;
        }
        return e.value;
    }

    public void put(ICacheType type, String key, Object value, int seconds) {
        if (type == OdyCache.EXTERNAL) {
            if (seconds > 0) {
                bucket(key).set(value, seconds, TimeUnit.SECONDS);
            } else {
                bucket(key).set(value);
            }
            return;
        }
        memory.put(key, new Entry(value, seconds));
    }

    public Object casGet(ICacheType type, String key) {
        return get(type, key);
    }

    public boolean casPut(ICacheType type, String key, Object value, int seconds) {
        if (type == OdyCache.EXTERNAL) {
            return seconds > 0 ? bucket(key).setIfAbsent(value, java.time.Duration.ofSeconds(seconds)) : bucket(key).setIfAbsent(value);
        }
        Entry fresh = new Entry(value, seconds);
        Entry result = memory.compute(key, (k, old) -> old == null || old.expired() ? fresh : old);
        return result == fresh;
    }

    private RBucket<Object> bucket(String key) {
        return projectRedissonLock.getClient().getBucket(PREFIX + key);
    }

    private static final class Entry {
        private final Object value;
        private final long expireAt;

        private Entry(Object value, int seconds) {
            this.value = value;
            this.expireAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : Long.MAX_VALUE;
        }

        private boolean expired() {
            return System.currentTimeMillis() > expireAt;
        }
    }
}
