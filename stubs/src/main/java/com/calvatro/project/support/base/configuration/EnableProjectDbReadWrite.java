// Stand-in for the maker's project framework: read/write data source routing for the service packages (not served by any registry).
package com.calvatro.project.support.base.configuration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * routingInterceptionPackage 下的类的方法调用时选择 SimpleRoutingDataSource 的键：
 * 查询方法（get/list/count/exists/query/select/find/search 开头）且不在事务中时为 "read"，否则为 "write"。
 * 切点注册为名为 routingPointcutBeanName 的 bean；该通知在事务通知之前执行
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(ProjectDbReadWriteRegistrar.class)
public @interface EnableProjectDbReadWrite {

    String routingPointcutBeanName() default "routingPointcut";

    String[] routingInterceptionPackage();
}
