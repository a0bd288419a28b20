// Stand-in for the maker's config-centre client: switch that binds the config reader to the Spring environment.
package com.calvatro.swift.occ.client.spring.boot.annotation;

import com.calvatro.swift.occ.client.spring.OccClientRegistrar;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 配置中心不在本程序内：配置取自程序自身的 Spring Environment（application.properties 等）
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(OccClientRegistrar.class)
public @interface EnableOccClient {

    /**
     * 配置池；本程序的所有配置同在一个 Environment 中
     */
    String[] pool() default {};
}
