// Stand-in for the maker's project framework: per-call cache that loads user data on first access (not served by any registry).
package com.calvatro.project.support.generalcache.loadingcache;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * 用户数据加载缓存：loadingAddress 给出按用户 id 加载地址的方法，getAddress() 返回的 Map 在 get(userId)
 * 时才调用加载方法（第二个参数为字段名 "address"），同一用户只加载一次。
 */
public class LoadingUserCache {

    private LoadingUserCache() {
    }

    public static LoadingUserCache newLoadingCache() {
        return new LoadingUserCache();
    }

    public <V> Loaded<V> loadingAddress(BiFunction<Long, String, V> loader) {
        return new Loaded<>(loader, "address");
    }

    public static final class Loaded<V> {

        private final LoadingMap<V> address;

        private Loaded(BiFunction<Long, String, V> loader, String fieldKey) {
            this.address = new LoadingMap<>(loader, fieldKey);
        }

        public Map<Long, V> getAddress() {
            return address;
        }
    }

    private static final class LoadingMap<V> extends AbstractMap<Long, V> {

        private final Map<Long, V> loaded = new HashMap<>();
        private final BiFunction<Long, String, V> loader;
        private final String fieldKey;

        private LoadingMap(BiFunction<Long, String, V> loader, String fieldKey) {
            this.loader = loader;
            this.fieldKey = fieldKey;
        }

        @Override
        public V get(Object key) {
            if (!(key instanceof Long)) {
                return null;
            }
            Long id = (Long) key;
            if (!loaded.containsKey(id)) {
                loaded.put(id, loader.apply(id, fieldKey));
            }
            return loaded.get(id);
        }

        @Override
        public Set<Entry<Long, V>> entrySet() {
            return loaded.entrySet();
        }
    }
}
