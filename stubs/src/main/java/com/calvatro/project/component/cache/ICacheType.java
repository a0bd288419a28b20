// Stand-in for the maker's project framework: kind of cache an entry is kept in (not served by any registry).
package com.calvatro.project.component.cache;

/**
 * 缓存类型
 */
public interface ICacheType {
}
