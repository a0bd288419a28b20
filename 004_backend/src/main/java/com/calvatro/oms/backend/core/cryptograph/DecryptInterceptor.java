/*
 * Method interceptor that lets the target method run first and then decrypts its return value in
 * place. It acts only when the method carries CryptOperation or its name matches one of the
 * configured Ant-style patterns. The result's shape decides what is handed to
 * Encrypter.decryptObject, and the same reference is always returned to the caller.
 */
package com.calvatro.oms.backend.core.cryptograph;

import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * 解密切面实现
 */
public class DecryptInterceptor implements MethodInterceptor {
    private PathMatcher pathMatcher = new AntPathMatcher();
    /**
     * Patterns are set through the setter; while the list stays empty, only methods annotated with
     * CryptOperation are decrypted.
     */
    private List<String> decryptMethodNames = Collections.EMPTY_LIST;


    public List<String> getDecryptMethodNames() {
        return decryptMethodNames;
    }

    public void setDecryptMethodNames(List<String> decryptMethodNames) {
        this.decryptMethodNames = decryptMethodNames;
    }

    @Override
    public Object invoke(MethodInvocation mi) throws Throwable {
        // The target runs before any check, so its own exceptions reach the caller untouched and
        // nothing is decrypted.
        Object result = mi.proceed();
        String methodName = mi.getMethod().getName();
        CryptOperation cryptOperation = mi.getMethod().getAnnotation(CryptOperation.class) ;
        Boolean match = isMatch(methodName);
        if(null != result && (null != cryptOperation || match)){
            if (result instanceof Collection) {
                convertObj(result);
            } else if(result instanceof PageVO){
                // For a page, only its list is decrypted; the page object's own fields are left
                // alone.
                PageVO pageVO = (PageVO)result;
                convertObj(pageVO.getList());
            } else if(!(result instanceof Map)){
                if (result.getClass().isArray()) {
                    // Primitive arrays are returned as they are, because their elements cannot
                    // hold annotated models.
                    if (!(result instanceof Object[])) {
                        return result;
                    }
                    Object[] array = (Object[])result;
                    Object first = null;
                    for (Object element : array) {
                        if (null != element) {
                            first = element;
                            break;
                        }
                    }
                    if (null == first) {
                        return result;
                    }
                    // The first non-null element stands in for the whole array: if its class lacks
                    // CryptModel, no element is decrypted. Null elements are skipped later,
                    // because decryptObject returns early on null.
                    CryptModel cryptModel = first.getClass().getAnnotation(CryptModel.class);
                    if(null != cryptModel){
                        for (int i = 0; i < array.length; i++) {
                            convertObj(array[i]);
                        }
                    }
                } else {
                    convertObj(result);
                }
            }
        }
        return result;
    }

    /**
     * Failures are logged and swallowed, so the caller still receives the result, which may be
     * only partly decrypted.
     */
    private void convertObj(Object obj) {
        try {
            Encrypter.decryptObject(obj);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Patterns are tested with AntPathMatcher, so "find*" matches "findByCode". The loop stops at
     * the first pattern that matches.
     */
    private Boolean isMatch(String methodName){
        Boolean match = false;
        if(!this.decryptMethodNames.isEmpty()){
            for (String mn : decryptMethodNames) {
                if(pathMatcher.match(mn,methodName)){
                    match = true;
                    break;
                }
            }
        }
        return match;
    }

}
