// Stand-in for the maker's data framework: marks a class whose fields carry @Type (not served by any registry).
package com.calvatro.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 含有 @Type 字段的实体
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface TypeEntity {
}
