/*
 * Validation helpers that either throw business exceptions for missing input or return Bean
 * Validation results. checkNotNull first rejects a null object, then asks OmsBeanUtils for
 * null-valued fields, skipping the given names, and puts those field names in the exception.
 * validate runs Hibernate Validator constraints on the object and returns the violations it finds.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;

/**
 * 参数校验工具类
 */
public class ValidationUtils {

    private static final String PIX = "get";


    /**
     * 判断对象是否有null属性
     */
    public static void checkNotNull(Object obj, String... ignoreFieldName) throws BusinessException {
        if (obj == null) {
            throw OdyExceptionFactory.businessException("070239");
        }
        List<String> nullFields = OmsBeanUtils.getNullFields(obj, ignoreFieldName);
        if (nullFields != null && !nullFields.isEmpty()) {
            throw OdyExceptionFactory.businessException("070240", nullFields);
        }
    }

    /**
     * element must be non-null, because equals is called on it; if no container values are given,
     * the result is false.
     */
    public static boolean containsElement(String element, String... container) {
        for (String item : container) {
            if(element.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验对象
     * @param obj 待校验对象
     * @param failFast 是否fail-fast
     * @return 校验未通过的信息
     */
    public static <T > Set<ConstraintViolation<T>> validate(T obj, boolean failFast) {

        // A new ValidatorFactory is built on every call; with failFast true, validation stops at
        // the first violation, so fewer violations may be returned.
        Validator validator = Validation.byProvider(HibernateValidator.class).configure().failFast(failFast).buildValidatorFactory().getValidator();
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(obj);
        // Only the first violation's message is printed, and the full set is still returned to the
        // caller.
        if (constraintViolations.size() > 0) {
            // The message is passed as a format argument, so a literal percent sign in it is
            // printed as is.
            System.out.println("校验信息：" + (String.format("%s", constraintViolations.iterator().next().getMessage())));
        }

        return constraintViolations;
    }

}
