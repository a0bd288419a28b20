/*
 * Assembles the OMS backend's shared Spring infrastructure. It scans selected packages, enables
 * the OCC config client for the "oms" and "common" pools, and turns on caching and Feign clients
 * for two external base packages. It then registers beans for the environment pool name, the Redis
 * cache proxy, action logging around service and web methods, and locale messages. The static
 * helpers read values straight from OCC through OccPropertiesLoaderUtils rather than from Spring's
 * Environment. That lets buildMessageSource be called outside the container.
 */
package com.calvatro.oms.backend;

import com.calvatro.cache.MemcacheExtend;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.oms.backend.log.LogConfiguration;
import com.calvatro.oms.backend.log.invoker.ActionLogAnnotationInvoker;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.swift.occ.client.spring.boot.annotation.EnableOccClient;
import com.calvatro.util.aop.annotation.aspectj.AnnotationInterceptor;
import com.calvatro.util.value.ValueUtils;

import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;

/**
 * @description: 配置
 */
@ComponentScans({
        // The core scan skips classes under core.sharding; they reach the context only through
        // OmsDataSourceConfiguration's sharding profile, which imports
        // OmsDynamicDataSourceConfiguration. The third scan likewise leaves out @Controller
        // classes from the service and web packages.
        @ComponentScan(value = {
                "com.calvatro.oms.backend.config",
                "com.calvatro.oms.backend.schedule",
                "com.calvatro.oms.backend.util.concurrent",
                "com.calvatro.oms.backend.common.aspects"
        }),
        @ComponentScan(value ="com.calvatro.oms.backend.core" ,excludeFilters = {
                @ComponentScan.Filter(type = FilterType.ASPECTJ, pattern = "com.calvatro.oms.backend.core.sharding.*")}),
        @ComponentScan(value = {
                // service模块类扫描
                "com.calvatro.oms.backend.common.service",
                "com.calvatro.oms.backend.common.web"
        },
                // 控制层除外
                excludeFilters = @ComponentScan.Filter(type = FilterType.ANNOTATION, classes = Controller.class)
)
})
@EnableOccClient(pool = {"oms", "common"})
@EnableCaching
@Import({LogConfiguration.class})
@Configuration
@EnableFeignClients(basePackages = {"com.jzt.jk.center","com.jzt.jk.channel"})
public class OmsConfiguration {

    // The pool is copied from spring.application.name; if that property is absent,
    // Environment.getProperty returns null and the pool stays null.
    @Bean
    public OmsEnv omsEnv(Environment env) {
        OmsEnv omsEnv = new OmsEnv();

        omsEnv.setPool(env.getProperty("spring.application.name"));
        return omsEnv;
    }

    // Loads the proxy named "oms" from the OCC-hosted memcache.xml; the cast throws
    // ClassCastException at startup if that proxy is not a RedisCacheProxy.
    @Bean
    public RedisCacheProxy cache() {
        return ((RedisCacheProxy) MemcacheExtend.getInstance("occ:oms/oms-service/memcache.xml").getProxy("oms"));
    }


    // Declaring another bean named logAdvisor replaces this one, so the pointcut and order below
    // then no longer apply.
    @ConditionalOnMissingBean(name = "logAdvisor")
    @Bean
    public Advisor logAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches every method under any second-level package's service or web subtree, e.g.
        // com.calvatro.oms.backend.common.service.
        pointcut.setExpression("" +
                "execution(* com.calvatro.oms.backend.*.service..*.*(..))" +
                " or " +
                "execution(* com.calvatro.oms.backend.*.web..*.*(..))");
        // The generic AnnotationInterceptor does nothing on its own here; the
        // ActionLogAnnotationInvoker set on it handles each intercepted call matched by the
        // pointcut.
        AnnotationInterceptor interceptor = new AnnotationInterceptor();
        interceptor.setInvoker(new ActionLogAnnotationInvoker());
        DefaultPointcutAdvisor advisor = new DefaultPointcutAdvisor(pointcut, interceptor);
        // Spring applies advisors with lower order values first, so this advice wraps inside any
        // advisor ordered below 3 and outside those ordered above it.
        advisor.setOrder(3);
        return advisor;
    }


    // ReloadableResourceBundleMessageSource checks basenames in the listed order and returns the
    // first hit, so a code present in both locale and oms_locale resolves from locale.
    @Bean
    public MessageSource localeMessageSource() {
        ReloadableResourceBundleMessageSource messageSource = buildMessageSource();
        messageSource.setBasenames(new String[]{"classpath:message/locale", "classpath:message/oms_locale", "classpath:message/_oms_locale"});
        return messageSource;
    }

    // With useCodeAsDefaultMessage false, a missing code raises NoSuchMessageException instead of
    // echoing the code back; UTF-8 is needed for the non-ASCII properties files.
    public static ReloadableResourceBundleMessageSource buildMessageSource() {
        ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
        messageSource.setCacheSeconds(replaceHolder("spring.message.cacheSeconds", int.class));
        messageSource.setUseCodeAsDefaultMessage(false);
        messageSource.setDefaultEncoding("UTF-8");
        return messageSource;
    }

    // Fetches the raw OCC value and converts it with ValueUtils. The cast to T is unchecked, so
    // with int.class the result is unboxed at the call site, where a mismatched value would fail.
    public static <T> T replaceHolder(String property, Class<T> type) {
        return (T) ValueUtils.convert(OccPropertiesLoaderUtils.getValue(property), type);
    }


}
