// Stand-in for the maker's project framework: registers the pointcut and advisor of @EnableProjectTx (not served by any registry).
package com.calvatro.project.support.base.configuration;

import java.util.Map;

import org.springframework.aop.aspectj.AspectJExpressionPointcut;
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
        String adviceName = (String) attrs.get("txAdviceBeanName");
        registerPointcut(registry, pointcutName, packages);
        BeanDefinitionBuilder advisor = BeanDefinitionBuilder.genericBeanDefinition(DefaultBeanFactoryPointcutAdvisor.class)
                .addPropertyReference("pointcut", pointcutName)
                .addPropertyValue("adviceBeanName", adviceName)
                .addPropertyValue("order", Ordered.LOWEST_PRECEDENCE - 10);
        registry.registerBeanDefinition(pointcutName + "Advisor", advisor.getBeanDefinition());
    }

    /**
     * execution(* pkg..*.*(..)) || ...
     */
    static void registerPointcut(BeanDefinitionRegistry registry, String name, String[] packages) {
        StringBuilder expression = new StringBuilder();
        for (String p : packages) {
            if (expression.length() > 0) {
                expression.append(" || ");
            }
            expression.append("execution(* ").append(p).append("..*.*(..))");
        }
        if (!registry.containsBeanDefinition(name)) {
            registry.registerBeanDefinition(name, BeanDefinitionBuilder.genericBeanDefinition(AspectJExpressionPointcut.class)
                    .addPropertyValue("expression", expression.toString()).getBeanDefinition());
        }
    }
}
