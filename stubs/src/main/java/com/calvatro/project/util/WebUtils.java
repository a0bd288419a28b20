// Stand-in for the maker's project framework: small servlet request/response helpers (not served by any registry).
package com.calvatro.project.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class WebUtils {

    private WebUtils() {
    }

    /**
     * 请求参数转 Map：单值参数为 String，多值参数为 String[]；excludes 中的参数名不取
     */
    public static Map<String, Object> getParameterMap(HttpServletRequest request, String... excludes) {
        List<String> excluded = Arrays.asList(excludes);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
            if (excluded.contains(e.getKey())) {
                continue;
            }
            String[] values = e.getValue();
            map.put(e.getKey(), values != null && values.length == 1 ? values[0] : values);
        }
        return map;
    }

    /**
     * 去掉上下文路径的请求 URI
     */
    public static String getRequestURI(HttpServletRequest request) {
        String uri = request.getRequestURI();
        String contextPath = request.getContextPath();
        if (contextPath != null && !contextPath.isEmpty() && uri.startsWith(contextPath)) {
            uri = uri.substring(contextPath.length());
        }
        return uri;
    }

    /**
     * 设置 xlsx 下载的响应头，文件名按 UTF-8 编码
     */
    public static void setXlsxAttachmentHeader(HttpServletRequest request, HttpServletResponse response, String fileName) {
        String encoded;
        try {
            encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setHeader("Content-Disposition", "attachment; filename=\"" + encoded + "\"; filename*=UTF-8''" + encoded);
    }
}
