// Stand-in for the maker's project framework: transactions by method name for the service packages (not served by any registry).
package com.calvatro.project.support.base.configuration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 对 txInterceptionPackage 下的类的公共方法（含继承来的）应用名为 "txAdvice" 的事务通知 bean
 * （一般为按方法名 *WithTx 等匹配的 TransactionInterceptor）；切点注册为名为 txPointcutBeanName 的 bean
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(ProjectTxRegistrar.class)
public @interface EnableProjectTx {

    String txPointcutBeanName() default "txPointcut";

    String[] txInterceptionPackage();
}
