/*
 * Passes the request straight to com.calvatro.project.util.WebUtils.getParameterMap and returns
 * its result unchanged.
 */
package com.calvatro.oms.backend.util;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Web 请求工具
 */
public class WebUtils {

    private WebUtils() {
    }

    /**
     * 请求参数转 Map：单值参数为 String，多值参数为 String[]
     */
    public static Map<String, Object> getParameterMap(HttpServletRequest request) {
        return com.calvatro.project.util.WebUtils.getParameterMap(request);
    }
}
