/*
 * Marker annotation with no attributes, kept at runtime for types and methods; when it is placed
 * on a class, subclasses inherit it.
 */
package com.calvatro.oms.backend.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@Inherited
public @interface SwaggerExtension {
}
