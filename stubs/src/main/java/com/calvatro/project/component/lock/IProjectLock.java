// Stand-in for the maker's project framework: named distributed lock (not served by any registry).
package com.calvatro.project.component.lock;

import java.util.concurrent.TimeUnit;

/**
 * 按名称加锁的分布式锁，加锁与解锁须在同一线程
 */
public interface IProjectLock {

    /**
     * 立即尝试加锁，成功返回 true
     */
    boolean tryLock(String key);

    /**
     * 在 time 内等待加锁，成功返回 true
     */
    boolean tryLock(String key, long time, TimeUnit unit);

    /**
     * 加锁，等到成功为止
     */
    void lock(String key);

    void unlock(String key);
}
