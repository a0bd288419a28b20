// Stand-in for the maker's project framework: code-to-name helpers over the code dictionary (not served by any registry).
package com.calvatro.project.support.cache;

import com.calvatro.project.component.dict.ArrayKey;
import com.calvatro.project.component.dict.DictManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 码表取名称（当前语言）。字符串码可含逗号分隔的多个码，名称按逗号连接；取不到名称的码略去。
 */
public final class DictUtils {

    private DictUtils() {
    }

    public static String getCodeName(String category, Object code) {
        if (category == null || code == null) {
            return null;
        }
        String locale = LocaleContextHolder.getLocale().toString();
        if (code instanceof String) {
            List<String> names = new ArrayList<>();
            for (String key : StringUtils.split((String) code, ",")) {
                String name = DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, StringUtils.trim(key), locale));
                if (StringUtils.isNotBlank(name)) {
                    names.add(name);
                }
            }
            return String.join(",", names);
        }
        return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, code, locale));
    }

    /**
     * 单个码的名称，取不到时返回 null
     */
    public static String getName(String category, Object code) {
        if (category == null || code == null) {
            return null;
        }
        return DictManager.getString(DictType.MISC_CODE, new ArrayKey(category, code, LocaleContextHolder.getLocale().toString()));
    }

    /**
     * 订单类型名称（分类 SO_TYPE）
     */
    public static String getSoTypeName(String code) {
        return StringUtils.isBlank(code) ? null : getName("SO_TYPE", code);
    }

    /**
     * 配送方式名称（分类 DISTRIBUTION_MODE_ITEM）
     */
    public static String getDistributionModeItemName(String code) {
        return StringUtils.isBlank(code) ? null : getName("DISTRIBUTION_MODE_ITEM", code);
    }
}
