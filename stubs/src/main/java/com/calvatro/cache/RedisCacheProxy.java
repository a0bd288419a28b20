// Stand-in for the maker's cache framework: cache proxy on the local Redis through Redisson.
package com.calvatro.cache;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.redisson.api.RAtomicLong;
import org.redisson.api.RBucket;
import org.redisson.api.RedissonClient;
import org.redisson.client.codec.Codec;
import org.redisson.client.protocol.Decoder;
import org.redisson.codec.JsonJacksonCodec;
import org.springframework.beans.factory.DisposableBean;

/**
 * 值以带类型信息的 JSON 存放（Redisson JsonJacksonCodec），计数器为 Redis 原子长整数。
 * 别处直接写入、不是这种 JSON 的值按原文字符串读出。
 * 键即代码给出的键（不加前缀，别的程序或运维可直接按键读写）。Redisson 客户端在第一次访问时连接。
 */
public class RedisCacheProxy extends BaseProxy implements DisposableBean {

    private final Supplier<RedissonClient> clientSupplier;
    private final Codec codec = new TextTolerantCodec();

    RedisCacheProxy(Supplier<RedissonClient> clientSupplier) {
        this.clientSupplier = clientSupplier;
    }

    private <V> RBucket<V> bucket(String key) {
        return clientSupplier.get().getBucket(key, codec);
    }

    private RAtomicLong counter(String key) {
        return clientSupplier.get().getAtomicLong(key);
    }

    public Object get(String key) {
        return bucket(key).get();
    }

    /**
     * 键不存在时才写入，不过期；写入了返回 true
     */
    public boolean add(String key, Object value) {
        return bucket(key).setIfAbsent(value);
    }

    /**
     * 键不存在时才写入，expireMinutes 分钟后过期；写入了返回 true
     */
    public boolean add(String key, Object value, int expireMinutes) {
        return bucket(key).setIfAbsent(value, Duration.ofMinutes(expireMinutes));
    }

    @Override
    public void put(String key, Object value, int expireMinutes) {
        bucket(key).set(value, Duration.ofMinutes(expireMinutes));
    }

    public void putWithSecond(String key, Object value, long expireSeconds) {
        bucket(key).set(value, Duration.ofSeconds(expireSeconds));
    }

    @Override
    public Map<String, Object> getMulti(String... keys) {
        return new HashMap<>(clientSupplier.get().getBuckets(codec).<Object>get(keys));
    }

    /**
     * 删除；键存在并删掉了返回 true
     */
    public boolean remove(String key) {
        return clientSupplier.get().getKeys().delete(key) > 0;
    }

    /**
     * 计数器当前值；不存在时为 null
     */
    public Long getCounter(String key) {
        RAtomicLong counter = counter(key);
        return counter.isExists() ? counter.get() : null;
    }

    /**
     * 计数器加一并返回新值（不存在时从 0 开始）
     */
    public Long incr(String key) {
        return counter(key).incrementAndGet();
    }

    public void storeCounter(String key, long value) {
        counter(key).set(value);
    }

    /**
     * expireSeconds 秒后过期
     */
    public boolean expire(String key, int expireSeconds) {
        return clientSupplier.get().getKeys().expire(key, expireSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void destroy() {
        MemcacheExtend.shutdownClient();
    }

    /**
     * 解不出带类型 JSON 的值按 UTF-8 文本返回（Redisson 批量读取时按 (ClassLoader, 本类) 构造复制）
     */
    public static class TextTolerantCodec extends JsonJacksonCodec {

        public TextTolerantCodec() {
            super();
        }

        public TextTolerantCodec(ClassLoader classLoader, TextTolerantCodec codec) {
            super(classLoader, codec);
        }

        private final Decoder<Object> decoder = (buf, state) -> {
            int index = buf.readerIndex();
            try {
                return super.getValueDecoder().decode(buf, state);
            } catch (Exception e) {
                buf.readerIndex(index);
                return buf.toString(StandardCharsets.UTF_8);
            }
        };

        @Override
        public Decoder<Object> getValueDecoder() {
            return decoder;
        }
    }
}
