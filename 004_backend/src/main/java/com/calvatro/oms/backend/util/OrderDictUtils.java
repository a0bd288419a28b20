/*
 * Turns dictionary codes into display names through DictManager. Code-name lookups use the
 * MISC_CODE dictionary, keyed by category, code and a locale string. That locale comes from
 * LocaleContextHolder, is fixed to simplified Chinese, or is passed by the caller. The other
 * lookups key a named dictionary by a single value. Null keys, and blank string keys, return null
 * without any lookup.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Lists;
import com.calvatro.oms.backend.common.enums.DictEnum;
import com.calvatro.oms.backend.order.enums.OrderDictEnum;
import com.calvatro.project.component.dict.ArrayKey;
import com.calvatro.project.component.dict.DictManager;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.component.dict.ObjectKey;
import com.calvatro.project.support.cache.DictType;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;

public class OrderDictUtils {

    private static final Logger logger = LoggerFactory.getLogger(OrderDictUtils.class);

    private OrderDictUtils() {
    }

    /**
     * 字典取value
     *
     * @param category
     * @param code
     * @return
     */
    public static String getCodeName(String category, Object code) {
        // LocaleContextHolder holds the locale bound to the current thread, so the name follows
        // the request's locale, for example "en_US".
        String local = LocaleContextHolder.getLocale().toString();
        return getCodeNameWithLocal(category, code, local);
    }

    /**
     * 国际化取中文
     *
     * @param category
     * @param code
     * @return
     */
    public static String getCodeNameCn(String category, Object code) {
        // Locale.SIMPLIFIED_CHINESE.toString() is "zh_CN", so the name is always looked up in
        // Chinese whatever the request locale is.
        String local = Locale.SIMPLIFIED_CHINESE.toString();
        return getCodeNameWithLocal(category, code, local);
    }

    /**
     * 国际化
     * @param category
     * @param code
     * @param enumStr
     * @return
     */
    public static String getCodeNameEnum(String category, Object code, String enumStr) {
        // The third argument is passed unchanged as the locale part of the key.
        return getCodeNameWithLocal(category, code, enumStr);
    }

    /**
     * 字典取值
     *
     * @param category
     * @param name
     * @return
     */
    public static String getCodeCode(String category, String name) {
        // A null category, a null name or a blank name returns null. Otherwise the name goes into
        // the same three-part key used for code lookups, with the request locale.
        if (category == null || name == null) {
            return null;
        } else {
            if (StringUtils.isNotBlank(name)) {
                String local = LocaleContextHolder.getLocale().toString();
                return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, name, local));
            } else {
                return null;
            }
        }
    }

    /**
     * A string code may hold several comma-separated codes. Each is trimmed and looked up on its
     * own, blank results are dropped, and the rest are joined with commas; "A, B" where only A has
     * an entry gives A's name alone. An empty string gives "", because splitting yields no parts.
     * A code that is not a string goes into the key unchanged.
     */
    private static String getCodeNameWithLocal(String category, Object code, String local) {
        if (category == null || code == null) {
            return null;
        } else {
            if (code instanceof String) {
                String[] codes = StringUtils.split((String) code, ",");
                List<String> codeValues = Lists.newArrayList();

                for (String key : codes) {
                    String codeValue = DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, StringUtils.trim(key), local));
                    if (StringUtils.isNotBlank(codeValue)) {
                        codeValues.add(codeValue);
                    }
                }

                return String.join(",", codeValues);
            } else {
                return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, code, local));
            }
        }
    }

    /**
     * Does the same lookup as getSoTypeName: both pass their argument as a single-value key to the
     * SO_TYPE dictionary.
     */
    public static String getSoTypeCode(String name) {
        return getString(name, OrderDictEnum.SO_TYPE);
    }

    public static String getSoTypeName(String code) {
        return getString(code, OrderDictEnum.SO_TYPE);
    }

    public static String getDistributionModeItemName(String code) {
        // Distribution-mode names are keyed by code plus the "zh_CN" locale string, whatever the
        // request locale is.
        String result = DictManager.getString(DictEnum.DISTRIBUTION_MODE_ITEM, new ArrayKey(code, Locale.SIMPLIFIED_CHINESE.toString()));
        if (logger.isDebugEnabled()){
            // The key is built a second time only for its text in the debug message, and that is
            // skipped when debug logging is off.
            logger.debug("查询配送方式key为：{},名称：{}", new ArrayKey(code, Locale.SIMPLIFIED_CHINESE.toString()).toString(), result);
        }
        return result;
    }

    /**
     * Null keys and blank string keys return null; any other key, of any type, is wrapped in an
     * ObjectKey for the lookup.
     */
    public static String getString(Object key, IDictType dictType) {
        if (key == null) {
            return null;
        } else {
            return key instanceof String && StringUtils.isBlank((String) key) ? null : DictManager.getString(dictType, new ObjectKey(key));
        }
    }

    private static String getString(Object key, int index, IDictType dictType) {
        if (key == null) {
            return null;
        } else {
            return key instanceof String && StringUtils.isBlank((String) key) ? null : DictManager.getStringFromArray(dictType, new ObjectKey(key), index);
        }
    }

    private static Long getLong(Object key, IDictType dictType) {
        if (key == null) {
            return null;
        } else {
            return key instanceof String && StringUtils.isBlank((String) key) ? null : DictManager.getLong(dictType, new ObjectKey(key));
        }
    }

    private static Long getLong(Object key, int index, IDictType dictType) {
        if (key == null) {
            return null;
        } else {
            return key instanceof String && StringUtils.isBlank((String) key) ? null : DictManager.getLongFromArray(dictType, new ObjectKey(key), index);
        }
    }
}
