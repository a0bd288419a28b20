// Stand-in for the maker's project framework: registers the pointcut and advisor of @EnableProjectTx (not served by any registry).
package com.calvatro.project.support.base.configuration;

import java.util.Map;

import org.springframework.aop.support.DefaultBeanFactoryPointcutAdvisor;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.Ordered;
import org.springframework.core.type.AnnotationMetadata;

/**
 * @EnableProjectTx 的切点与事务 advisor
 */
public class ProjectTxRegistrar implements ImportBeanDefinitionRegistrar {

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        Map<String, Object> attrs = metadata.getAnnotationAttributes(EnableProjectTx.class.getName());
        if (attrs == null) {
            return;
        }
        String pointcutName = (String) attrs.get("txPointcutBeanName");
        String[] packages = (String[]) attrs.get("txInterceptionPackage");
        String adviceName = "txAdvice";
        registerPointcut(registry, pointcutName, packages);
        BeanDefinitionBuilder advisor = BeanDefinitionBuilder.genericBeanDefinition(DefaultBeanFactoryPointcutAdvisor.class)
                .addPropertyReference("pointcut", pointcutName)
                .addPropertyValue("adviceBeanName", adviceName)
                .addPropertyValue("order", Ordered.LOWEST_PRECEDENCE - 10);
        registry.registerBeanDefinition(pointcutName + "Advisor", advisor.getBeanDefinition());
    }

    /**
     * 包下（含子包）的类的公共方法，包括继承来的方法
     */
    static void registerPointcut(BeanDefinitionRegistry registry, String name, String[] packages) {
        if (!registry.containsBeanDefinition(name)) {
            registry.registerBeanDefinition(name, BeanDefinitionBuilder.genericBeanDefinition(PackagePointcut.class)
                    .addPropertyValue("packages", packages).getBeanDefinition());
        }
    }
}
