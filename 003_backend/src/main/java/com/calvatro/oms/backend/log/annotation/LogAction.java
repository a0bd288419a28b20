package com.calvatro.oms.backend.log.annotation;

import com.calvatro.oms.backend.log.ActionTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 记录订单操作日志注解
 * <p>
 * 支持两种使用方式：
 * <p>
 * 1. 概要日志：value只填写一个类型，且id、action、note全部填写（均不能为空），
 * 方法执行完成后，以id（可为集合，逐个记录）记录一条日志
 * <p>
 * 2. 明细日志：只填写value，id、action、note均保持为空，
 * 方法执行期间监听value中的类型，由方法内调用LogHelper记录的日志使用
 * <p>
 * 其他填写方式视为错误，只输出错误日志，不记录操作日志
 *
 * @see com.calvatro.oms.backend.log.invoker.ActionLogAnnotationInvoker
 * @see com.calvatro.oms.backend.log.LogHelper
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface LogAction {

    /**
     * 日志类型
     *
     * @return ActionTypeEnum
     */
    ActionTypeEnum[] value();

    /**
     * 记录日志的主题id
     * 可使用表达式，结果可以是单个值或集合
     *
     * @return String
     */
    String id() default "";

    /**
     * 动作描述
     * 概要日志时不允许为空
     *
     * @return String
     */
    String action() default "";

    /**
     * 操作备注
     * 可使用表达式
     *
     * @return String
     */
    String note() default "";

}
