// Stand-in for the maker's project framework: dictionary lookups backed by the code table (not served by any registry).
package com.calvatro.project.component.dict;

import com.calvatro.project.support.cache.DictType;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 字典取值，数据来自码表（见 ConfigManager）：
 * DictType.MISC_CODE 的键为 ArrayKey(分类, 码, 语言)；
 * 其他字典以字典名为分类，键为 ArrayKey(码, 语言) 或 ObjectKey(码)（当前语言）。
 * 取到的名称在本进程缓存 60 秒。
 */
public final class DictManager {

    private static final long TTL_MILLIS = 60_000L;

    private static final Map<String, Cached> CACHE = new ConcurrentHashMap<>();

    private DictManager() {
    }

    public static String getString(IDictType type, ArrayKey key) {
        Object[] keys = key.getKeys();
        if (type == DictType.MISC_CODE) {
            return lookup(str(keys, 0), keys.length > 1 ? keys[1] : null, str(keys, 2));
        }
        return lookup(type.toString(), keys.length > 0 ? keys[0] : null, str(keys, 1));
    }

    public static String getString(IDictType type, ObjectKey key) {
        return lookup(type.toString(), key.getKey(), null);
    }

    /**
     * 名称为逗号分隔的多个值时取第 index 个（从 0 起），越界时返回 null
     */
    public static String getStringFromArray(IDictType type, ObjectKey key, int index) {
        String value = getString(type, key);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        return index >= 0 && index < parts.length ? parts[index].trim() : null;
    }

    public static Long getLong(IDictType type, ObjectKey key) {
        return toLong(getString(type, key));
    }

    public static Long getLongFromArray(IDictType type, ObjectKey key, int index) {
        return toLong(getStringFromArray(type, key, index));
    }

    private static String lookup(String category, Object code, String language) {
        if (category == null || code == null) {
            return null;
        }
        String lang = language != null ? language : LocaleContextHolder.getLocale().toString();
        String cacheKey = category + "\u0001" + code + "\u0001" + lang;
        Cached cached = CACHE.get(cacheKey);
        if (cached != null && System.currentTimeMillis() - cached.at < TTL_MILLIS) {
            return cached.value;
        }
        ConfigManager configManager = ConfigManager.current();
        if (configManager == null) {
            return null;
        }
        String value = Optional.ofNullable(configManager.get(category, code, lang)).map(Code::getName).orElse(null);
        CACHE.put(cacheKey, new Cached(value));
        return value;
    }

    private static String str(Object[] keys, int i) {
        return keys.length > i && keys[i] != null ? keys[i].toString() : null;
    }

    private static Long toLong(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Cached {
        private final String value;
        private final long at = System.currentTimeMillis();

        private Cached(String value) {
            this.value = value;
        }
    }
}
