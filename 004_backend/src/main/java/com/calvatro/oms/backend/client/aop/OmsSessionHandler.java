/*
 * Brackets the handling of one request. preHandle binds the servlet request to the current thread
 * through Spring's RequestContextHolder. It then passes a company id to SessionHelper when the
 * provider supplies one, and calls SessionHelper's disable method for each id filter whose flag is
 * set. postHandle calls the matching enable methods for the same flags, then clears the thread's
 * request attributes. The two calls are meant as a pair on one thread, and the flags should not
 * change between them, because postHandle re-enables only the filters its own reading of the flags
 * names.
 */
package com.calvatro.oms.backend.client.aop;

import com.calvatro.oms.backend.client.session.ICompanyIdProvider;
import com.calvatro.project.support.session.SessionHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class OmsSessionHandler {

    /**
     * Optional; when null, preHandle skips the company id step entirely.
     */
    private ICompanyIdProvider companyIdProvider;

    /**
     * All four flags default to false, so neither method touches a filter unless a setter turned
     * it on.
     */
    private boolean disableMerchantIds;

    private boolean disableCustomerIds;

    private boolean disableStoreIds;

    private boolean disableWarehouseIds;

    public void setCompanyIdProvider(ICompanyIdProvider companyIdProvider) {
        this.companyIdProvider = companyIdProvider;
    }

    public void setDisableMerchantIds(boolean disableMerchantIds) {
        this.disableMerchantIds = disableMerchantIds;
    }

    public void setDisableCustomerIds(boolean disableCustomerIds) {
        this.disableCustomerIds = disableCustomerIds;
    }

    public void setDisableStoreIds(boolean disableStoreIds) {
        this.disableStoreIds = disableStoreIds;
    }

    public void setDisableWarehouseIds(boolean disableWarehouseIds) {
        this.disableWarehouseIds = disableWarehouseIds;
    }

    public void preHandle(HttpServletRequest request, HttpServletResponse response) {
        ServletRequestAttributes requestAttributes = new ServletRequestAttributes(request);
        // Registering the request before the provider call makes it reachable through
        // RequestContextHolder by code run on this thread.
        RequestContextHolder.setRequestAttributes(requestAttributes);
        if (companyIdProvider != null) {
            Long companyId = companyIdProvider.getCompanyId();
            // A null id leaves SessionHelper's company id untouched.
            if (companyId != null) {
                SessionHelper.setCompanyId(companyId);
            }
        }

        if (disableCustomerIds) {
            SessionHelper.disableFilterCustomerIds();
        }
        if (disableMerchantIds) {
            SessionHelper.disableFilterMerchantIds();
        }
        if (disableStoreIds) {
            SessionHelper.disableFilterStoreIds();
        }
        if (disableWarehouseIds) {
            SessionHelper.disableFilterWarehouseIds();
        }
    }

    public void postHandle(HttpServletRequest request, HttpServletResponse response) {
        // Uses the same flags as preHandle, so only filters disabled there are re-enabled here.
        if (disableCustomerIds) {
            SessionHelper.enableFilterCustomerIds();
        }
        if (disableMerchantIds) {
            SessionHelper.enableFilterMerchantIds();
        }
        if (disableStoreIds) {
            SessionHelper.enableFilterStoreIds();
        }
        if (disableWarehouseIds) {
            SessionHelper.enableFilterWarehouseIds();
        }

        // Reset last so a pooled worker thread does not carry this request's attributes into the
        // next request.
        RequestContextHolder.resetRequestAttributes();
    }
}
