// Stand-in for the maker's user-centre client: reads the caller's values from the current request.
package com.calvatro.user.client.api;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

final class RequestValues {

    private RequestValues() {
    }

    static HttpServletRequest currentRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getRequest();
        }
        return null;
    }

    /**
     * 先取请求头，再取请求参数；不在请求线程内时为 null
     */
    static String get(String name) {
        HttpServletRequest request = currentRequest();
        if (request == null) {
            return null;
        }
        String value = request.getHeader(name);
        if (StringUtils.isBlank(value)) {
            value = request.getParameter(name);
        }
        return StringUtils.isBlank(value) ? null : value.trim();
    }
}
