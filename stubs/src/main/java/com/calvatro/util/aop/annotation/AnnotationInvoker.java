// Stand-in for the maker's util library: handler for methods carrying given annotations (not served by any registry).
package com.calvatro.util.aop.annotation;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aopalliance.intercept.MethodInvocation;

public interface AnnotationInvoker {

    /**
     * 处理的注解类型
     */
    Class<? extends Annotation>[] getSupportAnnotations();

    /**
     * 方法上有所支持的注解时调用，ctxes 按 getSupportAnnotations 的顺序给出找到的注解；
     * 由实现决定何时调用 mi.proceed()
     */
    Object invoke(MethodInvocation mi, List<AnnotationContext> ctxes) throws Throwable;

    /**
     * 注解的该属性（字符串值）是否按 SpEL 表达式求值
     */
    boolean isSupportsSpel(Annotation annotation, String prop);
}
