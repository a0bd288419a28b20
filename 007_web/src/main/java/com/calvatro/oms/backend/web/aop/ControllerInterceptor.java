/*
 * Passes each intercepted call straight on with proceed, so the target's return value or thrown
 * exception comes back unchanged. Three private helpers sit beside it: one turns an argument into
 * text, one spots servlet, stream and locale arguments, and one looks up a method's parameter
 * names from class-file debug data.
 */
package com.calvatro.oms.backend.web.aop;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Locale;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;

public class ControllerInterceptor implements MethodInterceptor {

    private static Logger logger = LoggerFactory.getLogger(ControllerInterceptor.class);

    @Override
    public Object invoke(MethodInvocation mi) throws Throwable {
        return mi.proceed();
    }

    /**
     * Strings are returned as they are and other objects go through fastjson, so the text abc
     * stays abc while a List of 1 and 2 becomes [1,2]. Null gives null, not the word null.
     */
    private String arg2Str(Object arg) {
        if (arg == null) {
            return null;
        }
        if (arg instanceof String) {
            return arg.toString();
        }
        return JSON.toJSONString(arg);
    }

    private boolean isMvcInternalArgument(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ServletRequest) {
            return true;
        }
        if (obj instanceof ServletResponse) {
            return true;
        }
        if (obj instanceof HttpSession) {
            return true;
        }
        // Matches on the runtime class name, so any javax.servlet type not tested above is caught
        // too.
        if (obj.getClass().getName().startsWith("javax.servlet")) {
            return true;
        }
        if (obj instanceof InputStream) {
            return true;
        }
        if (obj instanceof Reader) {
            return true;
        }
        if (obj instanceof Locale) {
            return true;
        }
        return false;
    }

    /**
     * Reads names from the class file's local-variable table and retries on the target class when
     * the proxied method has none. Returns an empty array rather than null, and getMethod throws
     * NoSuchMethodException when no public match exists.
     */
    private String[] getMethodParamNames(MethodInvocation mi, Method m) throws Exception {
        LocalVariableTableParameterNameDiscoverer nameDiscoverer = new LocalVariableTableParameterNameDiscoverer();
        String[] paramNames = nameDiscoverer.getParameterNames(m);
        if (paramNames == null) {
            // fall back to the target class's method when the proxied method carries no parameter names
            m = mi.getThis().getClass().getMethod(m.getName(), m.getParameterTypes());
            paramNames = nameDiscoverer.getParameterNames(m);
        }
        return (paramNames != null ? paramNames : new String[0]);
    }

}
