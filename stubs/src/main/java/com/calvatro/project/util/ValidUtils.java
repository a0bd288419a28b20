// Stand-in for the maker's project framework: argument checks that fail with a user-visible message (not served by any registry).
package com.calvatro.project.util;

import com.calvatro.project.exception.I18nException;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.message.ICodeMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;

/**
 * 参数校验：不通过时抛出 VisibleException，消息说明哪个参数/字段不合法
 */
public final class ValidUtils {

    private ValidUtils() {
    }

    public static void notNull(Object o) {
        if (o == null) {
            throw new VisibleException("参数不能为空");
        }
    }

    public static void notNull(Object o, ICodeMessage codeMsg) {
        if (o == null) {
            throw new I18nException(codeMsg);
        }
    }

    public static void notBlank(String s) {
        if (StringUtils.isBlank(s)) {
            throw new VisibleException("参数不能为空");
        }
    }

    public static void notEmpty(Object[] o) {
        if (o == null || o.length == 0) {
            throw new VisibleException("参数不能为空");
        }
    }

    public static void notEmpty(Collection<?> o) {
        if (o == null || o.isEmpty()) {
            throw new VisibleException("参数不能为空");
        }
    }

    /**
     * 对象不能为空，且列出的字段都不能为 null
     */
    public static void fieldNotNull(Object o, String... fields) {
        notNull(o);
        for (String field : fields) {
            if (readField(o, field) == null) {
                throw new VisibleException(field + "不能为空");
            }
        }
    }

    public static void fieldNotNull(Class<?> objClass, String propName, Object propValue) {
        if (propValue == null) {
            throw new VisibleException(objClass.getSimpleName() + "." + propName + "不能为空");
        }
    }

    /**
     * 对象不能为空，字段不能为 null、空串、空数组、空集合或空 Map
     */
    public static void fieldNotEmpty(Object o, String field) {
        notNull(o);
        if (isEmpty(readField(o, field))) {
            throw new VisibleException(field + "不能为空");
        }
    }

    public static void fieldNotEmpty(Class<?> objClass, String propName, Object[] propValue) {
        if (propValue == null || propValue.length == 0) {
            throw new VisibleException(objClass.getSimpleName() + "." + propName + "不能为空");
        }
    }

    public static void throwError(String message) {
        throw new VisibleException(message);
    }

    /**
     * 取校验失败的字段消息，多条以逗号分隔
     */
    public static String extractErrorMessage(MethodArgumentNotValidException e) {
        List<ObjectError> errors = e.getBindingResult().getAllErrors();
        return errors.stream().map(err -> err instanceof FieldError
                ? ((FieldError) err).getField() + err.getDefaultMessage()
                : err.getDefaultMessage()).collect(Collectors.joining(","));
    }

    public static String extractErrorMessage(ConstraintViolationException e) {
        if (e.getConstraintViolations() == null) {
            return e.getMessage();
        }
        return e.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(","));
    }

    private static Object readField(Object o, String field) {
        if (o instanceof Map) {
            return ((Map<?, ?>) o).get(field);
        }
        BeanWrapperImpl wrapper = new BeanWrapperImpl(o);
        if (!wrapper.isReadableProperty(field)) {
            throw new VisibleException(o.getClass().getSimpleName() + "没有字段" + field);
        }
        return wrapper.getPropertyValue(field);
    }

    private static boolean isEmpty(Object v) {
        if (v == null) {
            return true;
        } else if (v instanceof CharSequence) {
            return ((CharSequence) v).length() == 0;
        } else if (v instanceof Object[]) {
            return ((Object[]) v).length == 0;
        } else if (v instanceof Collection) {
            return ((Collection<?>) v).isEmpty();
        } else if (v instanceof Map) {
            return ((Map<?, ?>) v).isEmpty();
        }
        return false;
    }
}
