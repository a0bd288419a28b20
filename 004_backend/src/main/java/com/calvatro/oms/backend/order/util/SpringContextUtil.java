/*
 * Spring passes its context to setApplicationContext when it creates this component, and the
 * static getBean then looks beans up by name for code that is not a bean itself.
 */
package com.calvatro.oms.backend.order.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 按名称从 Spring 容器取 bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    /**
     * Static so that getBean can run without an instance. It holds whichever context was set last.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringContextUtil.applicationContext = context;
    }

    public static Object getBean(String name) {
        // A call made before Spring has set the context reaches a null field and throws
        // NullPointerException. A name Spring doesn't know throws from Spring's getBean.
        return applicationContext.getBean(name);
    }
}
