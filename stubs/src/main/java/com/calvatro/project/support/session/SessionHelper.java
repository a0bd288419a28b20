// Stand-in for the maker's project framework: the per-thread session (company, user, locale, data filters) (not served by any registry).
package com.calvatro.project.support.session;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 当前线程的会话：公司 id、当前用户、语言，以及按商家/店铺/客户/仓库过滤数据的开关。
 * 公司 id 未设置时取系统上下文中的公司 id；用户取登录态。
 */
public final class SessionHelper {

    private static final ThreadLocal<Session> SESSION = ThreadLocal.withInitial(Session::new);

    private SessionHelper() {
    }

    public static Long getCompanyId() {
        Long companyId = SESSION.get().companyId;
        return companyId != null ? companyId : SystemContext.getCompanyId();
    }

    /**
     * 会话的公司即本线程系统上下文的公司：一并设入 SystemContext
     */
    public static void setCompanyId(Long companyId) {
        SESSION.get().companyId = companyId;
        SystemContext.setCompanyId(companyId);
    }

    public static UserInfo getUser() {
        return UserContainer.getUserInfo();
    }

    public static Long getUserId() {
        UserInfo user = getUser();
        return user == null ? null : user.getUserId();
    }

    public static String getUsername() {
        UserInfo user = getUser();
        return user == null ? null : user.getNickname();
    }

    public static Locale getLocale() {
        return LocaleContextHolder.getLocale();
    }

    public static void enableFilterMerchantIds() {
        SESSION.get().filterMerchantIds = true;
    }

    public static void disableFilterMerchantIds() {
        SESSION.get().filterMerchantIds = false;
    }

    public static void enableFilterStoreIds() {
        SESSION.get().filterStoreIds = true;
    }

    public static void disableFilterStoreIds() {
        SESSION.get().filterStoreIds = false;
    }

    public static void enableFilterCustomerIds() {
        SESSION.get().filterCustomerIds = true;
    }

    public static void disableFilterCustomerIds() {
        SESSION.get().filterCustomerIds = false;
    }

    public static void enableFilterWarehouseIds() {
        SESSION.get().filterWarehouseIds = true;
    }

    public static void disableFilterWarehouseIds() {
        SESSION.get().filterWarehouseIds = false;
    }

    public static void enableFilterCache() {
        SESSION.get().filterCache = true;
    }

    public static void disableFilterCache() {
        SESSION.get().filterCache = false;
    }

    /**
     * 清除本线程的会话副本（请求结束时调用），线程池复用线程时不会带上前一个请求的状态
     */
    public static void clearSessionCopy() {
        SESSION.remove();
    }

    private static final class Session {
        private Long companyId;
        private boolean filterMerchantIds = true;
        private boolean filterStoreIds = true;
        private boolean filterCustomerIds = true;
        private boolean filterWarehouseIds = true;
        private boolean filterCache;
    }
}
