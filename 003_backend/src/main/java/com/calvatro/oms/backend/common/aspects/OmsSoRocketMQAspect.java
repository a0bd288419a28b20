/*
 * Publishes a RocketMQ message after any Spring-proxied method marked with OmsSoRocketMQAnnotation
 * returns normally. The pointcut selects the annotated methods, and the advice collects the
 * invoked method, its arguments, its return value and the annotation. It then passes all of these
 * to the injected OmsSoRocketMQAspectService. No message is sent when the method throws.
 */
package com.calvatro.oms.backend.common.aspects;

import com.calvatro.oms.backend.common.annotations.OmsSoRocketMQAnnotation;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.common.service.impl.OmsSoRocketMQAspectServiceImpl;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Resource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.assertj.core.util.Arrays;
import org.springframework.stereotype.Component;

/**
 * @description: oms 发送 rocketmq 公共AOP
 **/
@Aspect
@Component
public class OmsSoRocketMQAspect {

    @Resource
    OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Pointcut("@annotation(com.calvatro.oms.backend.common.annotations.OmsSoRocketMQAnnotation)")
    public void omsSoRocketMQAspectCut() {
    }

    /**
     * AfterReturning binds the intercepted method's return value to result, which may be null for
     * void methods.
     */
    @AfterReturning(value = "omsSoRocketMQAspectCut()", returning = "result")
    public void omsSoRocketMQSend(JoinPoint joinPoint, Object result) {
        // 获取执行的方法
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        // 获取执行方法的参数
        Object[] args = joinPoint.getArgs();
        // AssertJ's Arrays.asList turns the argument array into the List<Object> that the service
        // expects.
        List<Object> objList = Arrays.asList(args);
        // 获取注解
        OmsSoRocketMQAnnotation omsSoRocketMQAnnotation = method.getAnnotation(OmsSoRocketMQAnnotation.class);
        // AOP拦截后代理实现
        OmsSoRocketMQAspectServiceImpl.OmsSoRocketMQAnnotationEntity OmsSoRocketMQAnnotationEntity1 = new OmsSoRocketMQAspectServiceImpl.OmsSoRocketMQAnnotationEntity(omsSoRocketMQAnnotation);
        // The last argument is the runtime class of the target plus the method name, for example
        // "com.x.SoServiceImpl.cancel". The entity is built from the annotation read above.
        omsSoRocketMQAspectService.omsSoRocketMQSend(OmsSoRocketMQAnnotationEntity1, objList, result, joinPoint.getTarget().getClass().getName() + "." + method.getName());
    }
}
