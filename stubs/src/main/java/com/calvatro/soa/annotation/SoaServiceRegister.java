// Stand-in for the maker's SOA framework: marks a bean as the provider of a SOA service interface (not served by any registry).
package com.calvatro.soa.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SoaServiceRegister {

    /** 对外提供的服务接口 */
    Class<?> interfaceClass();
}
