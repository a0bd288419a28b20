/*
 * Intercepts methods carrying LogAction and picks one of three paths from the annotation
 * attributes. When id, action and note are all empty strings, it puts the method and its types
 * into the thread-local LISTEN_TYPES for the length of the call and puts the previous value back
 * afterwards. When there is one type and all three attributes are filled, it runs the method and
 * then writes one summary entry through LogHelper, or one per element when id is a collection. Any
 * other combination, or an empty value array, is logged as an error and the method still runs with
 * no logging.
 */
package com.calvatro.oms.backend.log.invoker;

import com.calvatro.oms.backend.log.ActionTypeEnum;
import com.calvatro.oms.backend.log.LogHelper;
import com.calvatro.oms.backend.log.annotation.LogAction;
import com.calvatro.oms.backend.log.model.Pointed;
import com.calvatro.util.aop.annotation.AnnotationContext;
import com.calvatro.util.aop.annotation.AnnotationInvoker;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see LogAction
 */
public class ActionLogAnnotationInvoker implements AnnotationInvoker {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActionLogAnnotationInvoker.class);

    /**
     * Per-thread holder of the listened method and types; it is set only while a listen-mode call
     * runs, so code called from that method on the same thread can read it.
     */
    public static final ThreadLocal<Pointed<ActionTypeEnum[]>> LISTEN_TYPES = new ThreadLocal<>();

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends Annotation>[] getSupportAnnotations() {
        return new Class[]{
                LogAction.class
        };
    }

    @Override
    public Object invoke(MethodInvocation mi, List<AnnotationContext> ctxes) throws Throwable {
        // This is set only when listen mode put a value into LISTEN_TYPES. The finally block then
        // puts back the value this call replaced, or removes what this call set.
        boolean listenSetted = false;
        // Saved so that a listen-mode method nested inside another one hands the outer method's
        // entry back when it returns, instead of clearing it.
        Pointed<ActionTypeEnum[]> previousListen = null;
        // proceeded marks that the summary path started the target method, and summaryResult that
        // it returned; the catch block reads both to choose between returning the result and
        // rethrowing.
        boolean proceeded = false;
        Object[] summaryResult = null;
        try {
            // Only the first context is read, which fits because LogAction is the only supported
            // annotation.
            AnnotationContext ctx = ctxes.get(0);
            ActionTypeEnum[] types = (ActionTypeEnum[]) ctx.get("value");

            Object id = ctx.get("id");
            String action = (String) ctx.get("action");
            Object note = ctx.get("note");

            if (types.length <= 0) {
                LOGGER.error(String.format("@LogAction注解的value不能为空，位于：%s", mi.getMethod().toString()));
            } else if ("".equals(id) && "".equals(action) && "".equals(note)) {
                /**
                 * 都是空串时，开启监听模式
                 */
                previousListen = LISTEN_TYPES.get();
                LISTEN_TYPES.set(Pointed.of(mi.getMethod(), types));
                listenSetted = true;
            } else if (types.length == 1
                    && types[0] != null
                    && id != null
                    && (id instanceof Collection
                    ? !((Collection<?>) id).isEmpty()
                    : StringUtils.isNotBlank(id.toString()))
                    && StringUtils.isNotBlank(action)
                    && note != null
                    && StringUtils.isNotBlank(note.toString())) {

                /**
                 * 单一类型且全部参数齐全时，执行方法后记录概要日志
                 */

                proceeded = true;
                Object result = mi.proceed();
                summaryResult = new Object[]{result};

                // E.g. method save on com.x.OrderService gives the point com.x.OrderService.save.
                String point = String.format("%s.%s", mi.getMethod().getDeclaringClass().getName(), mi.getMethod().getName());

                if (id instanceof Collection) {
                    /**
                     * 批量操作，逐个id记录
                     * 此时type必然只有一个
                     */
                    for (Object idItem : (Collection<?>) id) {
                        // Each element is logged through its toString; an empty collection never
                        // reaches this loop because the check above rejects it.
                        LogHelper.logAction(types[0], idItem.toString(), action, note.toString(), point);
                    }
                } else {
                    LogHelper.logAction(types[0], id.toString(), action, note.toString(), point);
                }

                return result;
            } else {
                /**
                 * 参数为空或不正确时，不允许记录
                 */
                LOGGER.error(String.format("@LogAction注解错误：明细日志只能填写value值；概要日志请正确填写全部值，位于：%s", mi.getMethod().toString()));
            }
        } catch (Exception e) {
            // An exception from the summary path is caught here too. Once the method has run on
            // that path, it is not run a second time below.
            LOGGER.error(String.format("处理方法 %s 上的@LogAction注解时出现错误：", mi.getMethod().toString()), e);
            if (summaryResult != null) {
                return summaryResult[0];
            }
            // Here the target method itself threw, so its own exception is passed on unchanged.
            if (proceeded) {
                throw e;
            }
        }

        try {
            return mi.proceed();
        } finally {
            if (listenSetted) {
                if (previousListen != null) {
                    LISTEN_TYPES.set(previousListen);
                } else {
                    LISTEN_TYPES.remove();
                }
            }
        }
    }

    @Override
    public boolean isSupportsSpel(Annotation annotation, String prop) {
        // Only id and note are marked as taking expressions; action is not, and the code casts it
        // straight to String.
        return "note".equals(prop) || "id".equals(prop);
    }

}
