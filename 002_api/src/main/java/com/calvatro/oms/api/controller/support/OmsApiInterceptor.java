/*
 * Spring MVC interceptor that blocks controller methods in the application's own packages outside
 * the api package unless they carry SwaggerExtension. Blocked requests get a 403 and go no
 * further.
 */
package com.calvatro.oms.api.controller.support;

import com.calvatro.oms.backend.util.SwaggerExtension;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 控制没有授权Uri的访问
 */
public class OmsApiInterceptor implements HandlerInterceptor {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Only handler methods are checked. Other handler kinds, such as resource handlers, pass
        // straight through.
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            // The check uses the package of the bean class, not the request path. A controller in
            // an oms package other than api is gated whatever URI maps to it.
            String packageName = handlerMethod.getBeanType().getPackage().getName();
            // 以下验证用于对未授权的Uri访问进行拦截
            if (packageName.startsWith("com.calvatro.oms") && !packageName.startsWith("com.calvatro.oms.api")) {
                // 非api包中，如果存在某个方法没有该注解就认为其是未授权的Uri
                SwaggerExtension swagger = handlerMethod.getMethodAnnotation(SwaggerExtension.class);
                if (swagger == null) {
                    logger.warn("No permission URI :" + request.getRequestURI());
                    // Returning false after sendError stops the chain, so the controller is never
                    // invoked.
                    response.sendError(HttpServletResponse.SC_FORBIDDEN);
                    return false;
                }
            }
        }
        // The default preHandle returns true and lets the request continue.
        return HandlerInterceptor.super.preHandle(request, response, handler);
    }
}
