// Stand-in for the maker's project framework: the cache kinds, in-process memory or Redis (not served by any registry).
package com.calvatro.project.support.cache;

import com.calvatro.project.component.cache.ICacheType;

/**
 * MEMORY：进程内缓存；EXTERNAL：Redis 缓存，多个实例共享
 */
public enum OdyCache implements ICacheType {
    MEMORY,
    EXTERNAL
}
