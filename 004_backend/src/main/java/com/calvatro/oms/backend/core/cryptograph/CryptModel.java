/*
 * Runtime marker on a model class, inherited by subclasses, that Encrypter requires before it
 * touches any of the class's marked fields.
 */
package com.calvatro.oms.backend.core.cryptograph;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要加解密的模型类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface CryptModel {
    String value() default "";
}
