/*
 * Holds who performed an operation, when, for which company, from which IP and at which code
 * point. prepareSession fills every field from the current session and, when one is bound to the
 * thread, the current HTTP request. The setters let callers change values afterwards, such as the
 * end time, which starts equal to the start time. The NotNull and NotEmpty constraints take effect
 * only where the object is passed through Bean Validation.
 */
package com.calvatro.oms.backend.log.model;

import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.net.IPUtils;

import javax.servlet.http.HttpServletRequest;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class LogSessionDTO {

    /**
     * 当前用户id
     */
    @NotNull
    protected Long operateUserId;

    /**
     * 当前用户名
     */
    @NotEmpty
    protected String operateUsername;

    /**
     * 操作开始时间
     */
    protected Long operateTime1;

    /**
     * 操作结束时间
     * 初始化时与开始时间相同
     */
    protected Long operateTime2;

    /**
     * 公司id
     */
    protected Long companyId;

    /**
     * 操作用户所在的ip地址
     */
    protected String operateIp;

    /**
     * 切面点
     */
    protected String point;

    /**
     * 初始化会话对象
     * 操作开始时间取当前时间
     */
    public void prepareSession(String point) {
        this.point = point;
        this.operateUserId = SessionHelper.getUserId();
        this.operateUsername = SessionHelper.getUsername();
        // Both times are epoch milliseconds from a single reading, so a freshly prepared session
        // spans zero time, e.g. 1000 to 1000.
        this.operateTime1 = System.currentTimeMillis();
        this.operateTime2 = this.operateTime1;
        this.companyId = SessionHelper.getCompanyId();
        // The IP is set only when Spring has request attributes bound to this thread; outside a
        // web request operateIp keeps its earlier value, which is null on a new object. The cast
        // requires those attributes to be ServletRequestAttributes.
        HttpServletRequest request = null;
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (requestAttributes != null) {
            request = requestAttributes.getRequest();
        }
        if (request != null) {
            this.operateIp = IPUtils.getRealIP(request);
        }
    }

    public Long getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(Long operateUserId) {
        this.operateUserId = operateUserId;
    }

    public String getOperateUsername() {
        return operateUsername;
    }

    public void setOperateUsername(String operateUsername) {
        this.operateUsername = operateUsername;
    }

    public Long getOperateTime1() {
        return operateTime1;
    }

    public void setOperateTime1(Long operateTime1) {
        this.operateTime1 = operateTime1;
    }

    public Long getOperateTime2() {
        return operateTime2;
    }

    public void setOperateTime2(Long operateTime2) {
        this.operateTime2 = operateTime2;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getOperateIp() {
        return operateIp;
    }

    public void setOperateIp(String operateIp) {
        this.operateIp = operateIp;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
