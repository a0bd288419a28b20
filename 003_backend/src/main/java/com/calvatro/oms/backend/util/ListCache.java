/*
 * Caches query results list by list, one entry per query, so a batch of queries loads only the
 * ones not yet cached. Each query becomes a key built from the element class's simple name and the
 * query's string form. Misses are loaded in one call to func, grouped back to their queries with
 * belongins, and written to the cache on a single background thread shared by all instances, so a
 * read just after a load can still miss. Queries with no results are cached as empty lists, so
 * they are not loaded again until expiry. The backing store is either an external cache proxy or
 * an in-JVM Guava cache, both behind ListCacheProtocol.
 */
package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSON;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

/**
 * List缓存
 * @param <Q> 查询条件类型
 * @param <T> 结果的元素类型
 */
public class ListCache<Q,T> {

    private final ListCacheProtocol cache;

    private final Class<T> type;

    /**
     * Maps each loaded element to the query it belongs to; it must return a value equal to the
     * query passed to func, or the element is cached under no key.
     */
    private final Function<T,Q> belongins;

    private final Function<List<Q>,List<T>> func;

    /**
     * One worker with an unbounded queue, so cache writes run one at a time in submission order;
     * AbortPolicy only rejects after the pool has been shut down.
     */
    private static final ExecutorService EXECUTOR;

    static {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("list-cache-pool-%d").build();

        EXECUTOR = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * 构造函数
     * @param cache 缓存实例
     * @param type 结果元素Class
     * @param belongins 结果元素命中查询条件的映射函数
     * @param func 查询结果函数
     */
    public ListCache(BaseProxy cache, Class<T> type, Function<T,Q> belongins, Function<List<Q>, List<T>> func) {
        // Defaults the expiry to 10 minutes.
        this(cache, type, 10, belongins, func);
    }

    /**
     * 构造函数
     * @param cache 缓存实例
     * @param type 结果元素Class
     * @param timeoutMinutes 缓存过期时间（分钟）
     * @param belongins 结果元素命中查询条件的映射函数
     * @param func 查询结果函数
     */
    public ListCache(BaseProxy cache, Class<T> type, int timeoutMinutes, Function<T,Q> belongins, Function<List<Q>,List<T>> func) {
        Objects.requireNonNull(cache);
        Objects.requireNonNull(type);
        Objects.requireNonNull(belongins);
        Objects.requireNonNull(func);

        // Expiry is clamped to at least one minute, e.g. 0 or -5 becomes 1.
        this.cache = ListCacheProtocol.of(cache, Math.max(1, timeoutMinutes));
        this.type = type;
        this.belongins = belongins;
        this.func = func;
    }

    /**
     * 构造函数
     * JVM缓存，默认：64M，10分钟自动过期更新
     * @param type 结果元素Class
     * @param belongins 结果元素命中查询条件的映射函数
     * @param func 查询结果函数
     */
    public ListCache(Class<T> type, Function<T,Q> belongins, Function<List<Q>,List<T>> func) {
        // 64L << 10 << 10 is 67,108,864 bytes, i.e. 64 MiB of estimated weight.
        this(type, 64L << 10 << 10, 10, belongins, func);
    }

    /**
     * 构造函数
     * JVM缓存
     * @param type 结果元素Class
     * @param maxBytes 缓存大小（使用序列化长度近似表示实际bytes）
     * @param timeoutMinutes 缓存过期时间（分钟）
     * @param belongins 结果元素命中查询条件的映射函数
     * @param func 查询结果函数
     */
    public ListCache(Class<T> type, long maxBytes, int timeoutMinutes, Function<T,Q> belongins, Function<List<Q>,List<T>> func) {
        this.cache = ListCacheProtocol.ofJvm(maxBytes, timeoutMinutes);
        this.type = type;
        this.belongins = belongins;
        this.func = func;
    }

    /**
     * @param queries 查询条件列表
     * @return 查询结果列表
     */
    public List<T> list(Collection<? extends Q> queries) {
        if (CollectionUtils.isEmpty(queries)) {
            return Collections.emptyList();
        }
        // A List is used as given; any other collection is copied so queries can be matched to
        // keys by index.
        List<Q> qs = queries instanceof List ? (List<Q>) queries : queries.stream().collect(Collectors.toList());

        // Keys use the query's toString, so two queries with the same string form share one cache
        // entry.
        String[] keys = qs.stream()
                .map(q -> String.format("omsListCacheUtil_%s_%s",type.getSimpleName(), q))
                .toArray(String[]::new);

        Map<String, List<T>> hitMap = fetchCache(keys);

        List<Q> missQs = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            if(!hitMap.containsKey(keys[i])) {
                missQs.add(qs.get(i));
            }
        }

        List<T> results = null;
        if (!missQs.isEmpty()) {
            // Only misses reach func, in one batch.
            results = func.apply(missQs);
            Map<Q, List<T>> fetchedMap = results
                    .stream()
                    .collect(Collectors.groupingBy(belongins));
            Map<String, List<T>> willCacheMap = new HashMap<>();
            for (Q q : missQs) {
                // A query with no loaded elements still gets an empty list, which is cached so it
                // counts as a hit next time.
                List<T> qr = fetchedMap.getOrDefault(q, Collections.emptyList());
                willCacheMap.put(String.format("omsListCacheUtil_%s_%s",type.getSimpleName(), q), qr);
            }
            doCache(willCacheMap);
        }

        // When func returned elements, its list is appended to directly, so it must be modifiable.
        if (CollectionUtils.isEmpty(results)) {
            results = new ArrayList<>();
        }

        // Cached hits are added after the freshly loaded elements, so the result is not in query
        // order.
        results.addAll(hitMap.entrySet()
                .stream()
                .map(Map.Entry::getValue)
                .flatMap(Collection::stream)
                .collect(Collectors.toList()));

        return results;
    }

    private Map<String, List<T>> fetchCache(String[] keys) {
        try {
            // Entries are JSON strings; the value cast to String fails for anything else, which
            // the catch turns into a full miss.
            Map<String, Object> cacheMultiResult = cache.multiGet(Arrays.asList(keys));

            if(cacheMultiResult == null) {
                cacheMultiResult = Collections.emptyMap();
            }

            Map<String, List<T>> hitMap = new HashMap<>();
            for (Map.Entry<String, Object> e : cacheMultiResult.entrySet()) {
                String v = (String) e.getValue();
                if (StringUtils.isNotBlank(v)) {
                    List<T> list = JSON.parseArray(v, type);
                    // Returned keys are matched to requested ones by suffix, so a backend that
                    // returns keys with a prefix still lines up; blank values are skipped and
                    // count as misses.
                    for (String k : keys)
                        if (e.getKey().endsWith(k)) {
                            hitMap.put(k, list);
                            break;
                        }
                }
            }
            return hitMap;
        } catch (Exception e) {
            // Any failure makes every query a miss, so list falls back to func rather than
            // failing.
            return Collections.emptyMap();
        }
    }

    private void doCache(Map<String, List<T>> willCacheMap) {
        // The caller's company id is read here and set on the worker thread before writing, so
        // writes run with the same company context as the request.
        Long companyId = SystemContext.getCompanyId();
        EXECUTOR.submit(() -> {
            if (MapUtils.isNotEmpty(willCacheMap)) {
                SystemContext.setCompanyId(companyId);
                synchronized (cache) {
                    for (Map.Entry<String, List<T>> e : willCacheMap.entrySet()) {
                        cache.put(e.getKey(), JSON.toJSONString(e.getValue()));
                    }
                }
            }
        });
    }

    /**
     * Minimal store contract: put a value, and fetch many keys at once returning only the ones
     * found.
     */
    public interface ListCacheProtocol {
        void put(String key, Object value);

        Map<String, Object> multiGet(Collection<String> keys);

        /**
         * Each put passes the expiry in minutes to the proxy; an empty key list returns an empty
         * map without calling it.
         */
        static ListCacheProtocol of(BaseProxy cacheProxy, int expireMinutes) {
            return new ListCacheProtocol() {
                final BaseProxy delegate = cacheProxy;
                @Override
                public void put(String key, Object value) {
                    delegate.put(key, value, expireMinutes);
                }
                @Override
                public Map<String, Object> multiGet(Collection<String> keys) {
                    return CollectionUtils.isNotEmpty(keys) ? delegate.getMulti(keys.toArray(new String[0])) : Collections.emptyMap();
                }
            };
        }

        static ListCacheProtocol ofJvm(long maxBytes, int expireMinutes) {
            Cache<String, Object> cache = CacheBuilder.newBuilder()
                    .expireAfterWrite(expireMinutes, TimeUnit.MINUTES)
                    .maximumWeight(maxBytes)
                    .weigher((k, v) -> {
                        int w;
                        try {
                            // Weight is 1.5 times the JSON length, e.g. 2,000 characters weigh
                            // 3,000. A value that cannot be serialized weighs 10,240, and no entry
                            // weighs less than 1,024.
                            w = JSON.toJSONString(v).length() * 3 >> 1;
                        } catch (RuntimeException e) {
                            w = 10 << 10;
                        }
                        return Math.max(1 << 10, w);
                    }).build();

            return new ListCacheProtocol() {
                final Cache<String, Object> delegate = cache;
                @Override
                public void put(String key, Object value) {
                    delegate.put(key, value);
                }

                @Override
                public Map<String, Object> multiGet(Collection<String> keys) {
                    if(CollectionUtils.isEmpty(keys)) {
                        return Collections.emptyMap();
                    }
                    // getAllPresent returns only the keys found, which is how list tells hits from
                    // misses.
                    return delegate.getAllPresent(keys);
                }
            };
        }
    }
}
