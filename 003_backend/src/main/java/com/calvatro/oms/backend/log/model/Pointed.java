/*
 * Pairs a value with the code point it belongs to, kept as a Class.method string;
 * ActionLogAnnotationInvoker uses it to keep the annotated method together with the listened
 * types.
 */
package com.calvatro.oms.backend.log.model;

import java.lang.reflect.Method;

/**
 * 用于封装一个切面点及其对应的值
 */
public class Pointed<T> {

    /**
     * 切面点，格式为：类名.方法名
     */
    private String point;

    private T value;

    public static <T> Pointed<T> of(String point, T value) {
        Pointed<T> ret = new Pointed<>();
        ret.point = point;
        ret.value = value;
        return ret;
    }

    public static <T> Pointed<T> of(Method point, T value) {
        Pointed<T> ret = new Pointed<>();
        // Only the declaring class name and method name are kept, so overloads share one point,
        // e.g. com.x.OrderService.save; a null method gives a null point.
        ret.point = point != null ? String.format("%s.%s", point.getDeclaringClass().getName(), point.getName()) : null;
        ret.value = value;
        return ret;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

}
