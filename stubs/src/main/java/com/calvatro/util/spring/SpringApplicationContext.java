// Stand-in for the maker's util library: static access to the Spring context (not served by any registry).
package com.calvatro.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 须注册为 Spring bean（@EnableOccClient 会注册它）
 */
public class SpringApplicationContext implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> type) {
        if (context == null) {
            throw new IllegalStateException("Spring context is not ready");
        }
        return context.getBean(type);
    }
}
