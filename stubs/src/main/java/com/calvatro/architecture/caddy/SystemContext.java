// Stand-in for the maker's RPC framework: per-thread system context (company id, locale, flags).
package com.calvatro.architecture.caddy;

import java.util.HashMap;
import java.util.Map;

public class SystemContext {

    private static final String COMPANY_ID = "companyId";
    private static final String LOCALE = "locale";

    private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static Long getCompanyId() {
        Object companyId = CONTEXT.get().get(COMPANY_ID);
        if (companyId == null || companyId instanceof Long) {
            return (Long) companyId;
        }
        return Long.valueOf(companyId.toString());
    }

    public static void setCompanyId(Long companyId) {
        CONTEXT.get().put(COMPANY_ID, companyId);
    }

    /**
     * 语言，由 put("locale", ...) 设入；未设时为 null
     */
    public static String getLocale() {
        Object locale = CONTEXT.get().get(LOCALE);
        return locale == null ? null : locale.toString();
    }

    public static void put(String key, Object value) {
        CONTEXT.get().put(key, value);
    }

    public static void clean() {
        CONTEXT.remove();
    }
}
