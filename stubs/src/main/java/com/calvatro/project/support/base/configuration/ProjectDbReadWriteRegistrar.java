// Stand-in for the maker's project framework: registers the routing pointcut and advisor of @EnableProjectDbReadWrite (not served by any registry).
package com.calvatro.project.support.base.configuration;

import com.calvatro.db.routing.SimpleRoutingDataSource;

import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.Ordered;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * @EnableProjectDbReadWrite 的切点与路由 advisor
 */
public class ProjectDbReadWriteRegistrar implements ImportBeanDefinitionRegistrar {

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        Map<String, Object> attrs = metadata.getAnnotationAttributes(EnableProjectDbReadWrite.class.getName());
        if (attrs == null) {
            return;
        }
        String pointcutName = (String) attrs.get("routingPointcutBeanName");
        String[] packages = (String[]) attrs.get("routingInterceptionPackage");
        ProjectTxRegistrar.registerPointcut(registry, pointcutName, packages);
        BeanDefinitionBuilder advisor = BeanDefinitionBuilder.genericBeanDefinition(DefaultPointcutAdvisor.class)
                .addConstructorArgValue(new RuntimeBeanReference(pointcutName))
                .addConstructorArgValue(new RoutingInterceptor())
                .addPropertyValue("order", Ordered.HIGHEST_PRECEDENCE + 10);
        registry.registerBeanDefinition(pointcutName + "RoutingAdvisor", advisor.getBeanDefinition());
    }

    /**
     * 外层调用决定键；已在事务中或已有键时不改变
     */
    static class RoutingInterceptor implements MethodInterceptor {

        private static final String[] READ_PREFIXES = {"get", "list", "count", "exists", "query", "select", "find", "search"};

        @Override
        public Object invoke(MethodInvocation invocation) throws Throwable {
            if (SimpleRoutingDataSource.getDataSourceKey() != null || TransactionSynchronizationManager.isActualTransactionActive()) {
                return invocation.proceed();
            }
            String name = invocation.getMethod().getName();
            String key = SimpleRoutingDataSource.WRITE;
            for (String p : READ_PREFIXES) {
                if (name.startsWith(p)) {
                    key = SimpleRoutingDataSource.READ;
                    break;
                }
            }
            SimpleRoutingDataSource.setDataSourceKey(key);
            try {
                return invocation.proceed();
            } finally {
                SimpleRoutingDataSource.clearDataSourceKey();
            }
        }
    }
}
