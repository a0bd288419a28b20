/*
 * Parses each distinct condition text once and caches the parsed expression under that text. It
 * then evaluates the expression against a caller-supplied root in one shared, restricted context.
 * All state is static and shared by every caller.
 */
package com.calvatro.oms.backend.util.eval;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.DataBindingPropertyAccessor;
import org.springframework.expression.spel.support.SimpleEvaluationContext;

/**
 * 条件表达式求值：条件以 SpEL 书写，以对象为根读取其属性（Map 按键读取），
 * 例如 "orderStatus == 1010 and orderPaymentType == 1"。只读属性访问，不允许调用方法或引用类型。
 */
public class CondAnalysisUtils {

    private static final ExpressionParser PARSER = new SpelExpressionParser();

    private static final Map<String, Expression> CACHE = new ConcurrentHashMap<>();

    /**
     * MapAccessor lets a Map root resolve orderStatus as a map key. The read-only data-binding
     * accessor reads bean properties and rejects assignment.
     */
    private static final EvaluationContext CONTEXT = SimpleEvaluationContext
            .forPropertyAccessors(new MapAccessor(), DataBindingPropertyAccessor.forReadOnlyAccess())
            .build();

    private CondAnalysisUtils() {
    }

    /**
     * 以 root 为根对象求条件 cond 的值；结果为 null 视为 false
     */
    public static boolean eval(String cond, Object root) {
        // Entries stay for the life of the class. A syntax error throws from parseExpression, and
        // then nothing is cached for that text.
        Expression expression = CACHE.computeIfAbsent(cond, PARSER::parseExpression);
        Boolean result = expression.getValue(CONTEXT, root, Boolean.class);
        // Example: a Map root with orderStatus=1010 and orderPaymentType=1 gives TRUE for the
        // sample condition. A null result gives false instead of a NullPointerException from
        // unboxing.
        return Boolean.TRUE.equals(result);
    }
}
