// Stand-in for the maker's data framework: getter reference naming an entity field, e.g. SoPO::getOrderCode (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.function.Function;

/**
 * 以 getter 方法引用表示字段名
 */
@FunctionalInterface
public interface FieldFunction<T, R> extends Function<T, R>, Serializable {

    /**
     * 由方法引用解析出字段名：getOrderCode -> orderCode，isLeaf -> leaf
     */
    static String fieldName(FieldFunction<?, ?> fn) {
        try {
            Method m = fn.getClass().getDeclaredMethod("writeReplace");
            m.setAccessible(true);
            SerializedLambda lambda = (SerializedLambda) m.invoke(fn);
            String name = lambda.getImplMethodName();
            if (name.startsWith("get") && name.length() > 3) {
                name = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2) {
                name = name.substring(2);
            }
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a getter method reference: " + fn, e);
        }
    }
}
