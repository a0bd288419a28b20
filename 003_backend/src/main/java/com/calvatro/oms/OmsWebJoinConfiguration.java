/*
 * Assembles the web request chain: two servlet filters registered through FilterRegistrationBean,
 * an MVC interceptor for API requests, an advisor around web controller methods, and a WebSocket
 * endpoint, with Hasor enabled as an MVC interceptor. The session filter gets a handler built here
 * with the company-id provider bean, so it depends on apiCompanyIdProvider being created first.
 */
package com.calvatro.oms;

import com.calvatro.oms.api.controller.support.ApiCompanyIdProvider;
import com.calvatro.oms.api.controller.support.OmsApiInterceptor;
import com.calvatro.oms.api.socket.hanlder.OmsWebSocketHandler;
import com.calvatro.oms.backend.client.aop.OmsSessionHandler;
import com.calvatro.oms.backend.web.aop.ControllerInterceptor;
import com.calvatro.oms.backend.web.filter.HisOrderFilter;
import com.calvatro.oms.backend.web.filter.OmsSessionFilter;

import net.hasor.spring.boot.EnableHasor;
import net.hasor.spring.boot.EnableHasorWeb;
import net.hasor.spring.boot.WorkAt;

import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;

/**
 * web 请求链：历史单标识与会话过滤器、api 的 Uri 授权拦截、web 控制层切面、下单进度 WebSocket、Dataway（Hasor）
 */
@EnableWebSocket
@EnableHasor
// Hasor 以 Spring MVC 拦截器接入：只处理它自己的路径（Dataway），其余请求照常交给 Spring MVC
// （过滤器方式的注册 bean 在 Servlet 容器启动之后才建，过滤器不会生效）
@EnableHasorWeb(at = WorkAt.Interceptor)
@Configuration
public class OmsWebJoinConfiguration implements WebMvcConfigurer {

    /**
     * 下单进度 WebSocket 的地址
     */
    public static final String WEB_SOCKET_PATH = "/websocket";

    @Bean
    public FilterRegistrationBean<HisOrderFilter> hisOrderFilter() {
        // No URL patterns or order are set, so the registration uses Spring Boot's defaults, which
        // map the filter to every request.
        return new FilterRegistrationBean<>(new HisOrderFilter());
    }

    @Bean
    public ApiCompanyIdProvider apiCompanyIdProvider() {
        return new ApiCompanyIdProvider();
    }

    @Bean
    public FilterRegistrationBean<OmsSessionFilter> omsSessionFilter(ApiCompanyIdProvider apiCompanyIdProvider) {
        // The handler is built by hand, not as a bean, and receives the provider before the filter
        // is wrapped for registration.
        OmsSessionHandler omsSessionHandler = new OmsSessionHandler();
        omsSessionHandler.setCompanyIdProvider(apiCompanyIdProvider);
        OmsSessionFilter filter = new OmsSessionFilter();
        filter.setOmsSessionHandler(omsSessionHandler);
        return new FilterRegistrationBean<>(filter);
    }

    /**
     * api 的 Uri 授权拦截；web 端（003 common.web、006、007）的控制层在 web 程序里本不经过它
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Every path except the four excluded patterns passes through the interceptor. For
        // example, /open/pop/statusChanged is covered while /open/env/x is not.
        registry.addInterceptor(new OmsApiInterceptor())
                .excludePathPatterns("/public/**", "/open/env/**", "/thirdData/**", "/manualOrder/**");
    }

    /**
     * web 控制层方法的切面
     */
    @Bean
    public static Advisor controllerAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches methods of classes under the web package and its subpackages that carry
        // Controller or RestController on the type. A method-level annotation alone does not
        // match.
        pointcut.setExpression("within(com.calvatro.oms.backend.web..*)"
                + " && (@within(org.springframework.stereotype.Controller) || @within(org.springframework.web.bind.annotation.RestController))");
        return new DefaultPointcutAdvisor(pointcut, new ControllerInterceptor());
    }

    @Bean
    public WebSocketConfigurer omsWebSocketConfigurer(OmsWebSocketHandler omsWebSocketHandler) {
        // The injected handler bean is mapped to WEB_SOCKET_PATH by a lambda configurer, which
        // EnableWebSocket picks up.
        return registry -> registry.addHandler(omsWebSocketHandler, WEB_SOCKET_PATH).setAllowedOrigins("*");
    }
}
