// Stand-in for the maker's project framework: the distributed lock on Redis through Redisson (not served by any registry).
package com.calvatro.project.component.lock;

import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.redisson.Redisson;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Redis 分布式锁。Redis 地址取设置 spring.redis.host / spring.redis.port（可选 spring.redis.password），
 * 连接在第一次使用时建立。锁名加前缀 lock:。
 */
@Component
public class ProjectRedissonLock implements IProjectLock {

    private static final String PREFIX = "lock:";

    @Resource
    private Environment environment;

    private volatile RedissonClient client;

    @Override
    public boolean tryLock(String key) {
        return lockOf(key).tryLock();
    }

    @Override
    public boolean tryLock(String key, long time, TimeUnit unit) {
        try {
            return lockOf(key).tryLock(time, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public void lock(String key) {
        lockOf(key).lock();
    }

    /**
     * 只释放当前线程持有的锁
     */
    @Override
    public void unlock(String key) {
        RLock lock = lockOf(key);
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    /**
     * 共用的 Redisson 客户端
     */
    public RedissonClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    Config config = new Config();
                    String host = environment.getProperty("spring.redis.host", "127.0.0.1");
                    String port = environment.getProperty("spring.redis.port", "6379");
                    String password = environment.getProperty("spring.redis.password");
                    config.useSingleServer().setAddress("redis://" + host + ":" + port)
                            .setPassword(password == null || password.isEmpty() ? null : password);
                    client = Redisson.create(config);
                }
            }
        }
        return client;
    }

    private RLock lockOf(String key) {
        return getClient().getLock(PREFIX + key);
    }

    @PreDestroy
    public void shutdown() {
        if (client != null) {
            client.shutdown();
        }
    }
}
