package com.calvatro.oms.backend.common.annotations;

import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: oms 发送 rocketmq 公共注解
 **/
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OmsSoRocketMQAnnotation {
    /**
     * 发送的topic和场景
     * @return
     */
    OmqTopicSceneEnum topic();

    /**
     * 发送的消息内容
     * @return
     */
    String resultExpression() default "";
}
