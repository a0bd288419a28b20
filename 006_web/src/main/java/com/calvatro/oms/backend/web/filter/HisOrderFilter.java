/*
 * Passes the orderFlag request header to HisOrderUtil before handing the request on, and logs it
 * at info level for every request. The value may be null when the header is absent. Setting it
 * before chain.doFilter lets later filters and handlers in the same request see it. The init and
 * destroy methods do nothing.
 */
package com.calvatro.oms.backend.web.filter;

import com.calvatro.oms.backend.order.util.HisOrderUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将请求头中的历史订单标识交给HisOrderUtil
 */
public class HisOrderFilter implements Filter {

    private static Logger logger = LoggerFactory.getLogger(HisOrderFilter.class);
    private static final String ORDER_FLAG_HEADER = "orderFlag";


    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        String orderFlag = request.getHeader(ORDER_FLAG_HEADER);
        logger.info("---> hisOrderFilter flag: {}",orderFlag);
        HisOrderUtil.setHis(orderFlag);
        chain.doFilter(request, servletResponse);
    }

    @Override
    public void destroy() {
    }
}
