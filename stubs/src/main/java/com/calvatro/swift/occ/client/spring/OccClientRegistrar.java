// Stand-in for the maker's config-centre client: captures the program's Environment for OccPropertiesLoaderUtils.
package com.calvatro.swift.occ.client.spring;

import com.calvatro.util.spring.SpringApplicationContext;

import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotationMetadata;

/**
 * 在配置类解析阶段（早于任何 bean 创建与 BeanFactoryPostProcessor）拿到 Environment，
 * 并注册静态取 bean 用的 SpringApplicationContext。
 */
public class OccClientRegistrar implements ImportBeanDefinitionRegistrar, EnvironmentAware {

    private static final String CONTEXT_HOLDER = "springApplicationContext";

    @Override
    public void setEnvironment(Environment environment) {
        if (environment instanceof ConfigurableEnvironment) {
            OccPropertiesLoaderUtils.bind((ConfigurableEnvironment) environment);
        }
    }

    @Override
    public void registerBeanDefinitions(AnnotationMetadata importingClassMetadata, BeanDefinitionRegistry registry) {
        if (!registry.containsBeanDefinition(CONTEXT_HOLDER)) {
            registry.registerBeanDefinition(CONTEXT_HOLDER, new RootBeanDefinition(SpringApplicationContext.class));
        }
    }
}
