// Stand-in for the maker's util library: AOP interceptor handing annotated calls to an AnnotationInvoker (not served by any registry).
package com.calvatro.util.aop.annotation.aspectj;

import com.calvatro.util.aop.annotation.AnnotationContext;
import com.calvatro.util.aop.annotation.AnnotationInvoker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.util.StringUtils;

/**
 * 方法（或其实现类上的同名方法）带有 invoker 支持的注解时，取出注解属性交给 invoker；
 * invoker 声明支持表达式的字符串属性按 SpEL 求值：变量为方法参数（#参数名、#p0、#a0），
 * 根对象为被调用的目标对象；空串不求值。没有所支持的注解时直接执行方法。
 */
public class AnnotationInterceptor implements MethodInterceptor {

    private static final ExpressionParser PARSER = new SpelExpressionParser();
    private static final ParameterNameDiscoverer NAMES = new DefaultParameterNameDiscoverer();

    private AnnotationInvoker invoker;

    public void setInvoker(AnnotationInvoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public Object invoke(MethodInvocation mi) throws Throwable {
        if (invoker == null) {
            return mi.proceed();
        }
        Method method = mi.getMethod();
        Object target = mi.getThis();
        if (target != null) {
            method = AopUtils.getMostSpecificMethod(method, AopUtils.getTargetClass(target));
        }
        List<AnnotationContext> ctxes = new ArrayList<>();
        MethodBasedEvaluationContext evalContext = null;
        for (Class<? extends Annotation> type : invoker.getSupportAnnotations()) {
            Annotation annotation = AnnotatedElementUtils.findMergedAnnotation(method, type);
            if (annotation == null) {
                continue;
            }
            Map<String, Object> values = new LinkedHashMap<>(AnnotationUtils.getAnnotationAttributes(annotation, false, false));
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String && StringUtils.hasText((String) value)
                        && invoker.isSupportsSpel(annotation, entry.getKey())) {
                    if (evalContext == null) {
                        evalContext = new MethodBasedEvaluationContext(target, method, mi.getArguments(), NAMES);
                    }
                    entry.setValue(PARSER.parseExpression((String) value).getValue(evalContext));
                }
            }
            ctxes.add(new AnnotationContext(annotation, values));
        }
        if (ctxes.isEmpty()) {
            return mi.proceed();
        }
        return invoker.invoke(mi, ctxes);
    }
}
