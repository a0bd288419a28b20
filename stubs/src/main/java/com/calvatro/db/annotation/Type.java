// Stand-in for the maker's data framework: marks a field with a value type such as "encrypt" (not served by any registry).
package com.calvatro.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的值类型（如 "encrypt"），由读取该注解的拦截器处理
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {
    String value();
}
