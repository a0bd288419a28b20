/*
 * Wraps each request to set the locale context. For URIs selected by include and exclude Ant
 * patterns from the filter's init parameters, it also runs OmsSessionHandler before and after the
 * rest of the chain. Matching is decided once per request, and the same result controls both the
 * pre-handling and the cleanup in finally, so cleanup runs only for requests that were
 * pre-handled. The handler is supplied through setOmsSessionHandler and must be set before a
 * matched request arrives.
 */
package com.calvatro.oms.backend.web.filter;

import com.google.common.base.Splitter;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.client.aop.OmsSessionHandler;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.WebUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.LocaleUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.i18n.SimpleLocaleContext;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.StringUtils;

public class OmsSessionFilter implements Filter {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private AntPathMatcher pathMatcher = new AntPathMatcher();

    private OmsSessionHandler omsSessionHandler;

    private List<String> includeUris = Lists.emptyList();

    private List<String> excludeUris = Lists.emptyList();

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        String includeUrisParam = filterConfig.getInitParameter("includeUris");
        initIncludeUrisParam(includeUrisParam);

        String excludeUrisParam = filterConfig.getInitParameter("excludeUris");
        initExcludeUrisParam(excludeUrisParam);
    }

    /**
     * Patterns are comma-separated and trimmed; a blank or missing parameter leaves the list
     * empty.
     */
    protected void initIncludeUrisParam(String includeUrisParam) {
        if (StringUtils.hasText(includeUrisParam)) {
            includeUris = Splitter.on(",").trimResults().splitToList(includeUrisParam);
        }
    }

    protected void initExcludeUrisParam(String excludeUrisParam) {
        if (StringUtils.hasText(excludeUrisParam)) {
            excludeUris = Splitter.on(",").trimResults().splitToList(excludeUrisParam);
        }
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        boolean isUriMatches = isUriMatches((HttpServletRequest) request);
        try {
            // Uses the locale string from SystemContext when it has text, otherwise simplified
            // Chinese; the true flag makes the locale context inheritable by child threads.
            Locale locale = Locale.SIMPLIFIED_CHINESE;
            String localeStr = SystemContext.getLocale();
            if (StringUtils.hasText(localeStr)) {
                locale = LocaleUtils.toLocale(localeStr);
            }
            LocaleContextHolder.setLocaleContext(new SimpleLocaleContext(locale),true);
            if (isUriMatches) {
                SessionHelper.enableFilterCache();
                omsSessionHandler.preHandle((HttpServletRequest) request, (HttpServletResponse) response);
            }
            chain.doFilter(request, response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("处理Session时发生异常",e);
            if (e instanceof IOException) throw (IOException) e;
            if (e instanceof ServletException) throw (ServletException) e;
            throw new ServletException(e);
        } finally {
            // Runs whether the chain completed or threw, and undoes what the matched branch set
            // up; postHandle comes before the session cache is disabled and the session copy is
            // cleared.
            if (isUriMatches) {
                omsSessionHandler.postHandle((HttpServletRequest) request, (HttpServletResponse) response);
                SessionHelper.disableFilterCache();
                SessionHelper.clearSessionCopy();
            }
        }
    }

    private boolean isUriMatches(HttpServletRequest req) {
        boolean matches = false;
        String requestUri = WebUtils.getRequestURI(req);
        for (String uri : includeUris) {
            if (pathMatcher.match(uri,requestUri)) {
                matches = true;
                break;
            }
        }
        if (!matches && includeUris.isEmpty()) {
            matches = true;
        }
        for (String uri : excludeUris) {
            if (pathMatcher.match(uri,requestUri)) {
                matches = false;
                break;
            }
        }
        return matches;
    }

    @Override
    public void destroy() {

    }

    public void setOmsSessionHandler(OmsSessionHandler omsSessionHandler) {
        this.omsSessionHandler = omsSessionHandler;
    }
}
