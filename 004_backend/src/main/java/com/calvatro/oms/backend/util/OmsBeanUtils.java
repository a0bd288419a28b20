/*
 * Reflection helpers built on Spring's BeanUtils property descriptors. They copy a class's own
 * properties into a new instance, list the readable and writable property names, and find getters
 * that return null. A failed reflective call is wrapped in IllegalStateException that carries the
 * property name.
 */
package com.calvatro.oms.backend.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;

/**
 * Bean 属性工具
 */
public class OmsBeanUtils {

    private OmsBeanUtils() {
    }

    /**
     * 新建 targetClass 实例，只复制 targetClass 自身声明的属性（不含父类中的属性），
     * 取值来自 source 的同名、类型兼容的 getter
     */
    public static <T> T copyPropertiesIgnoreParents(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        // instantiateClass needs a usable no-argument constructor and throws from Spring when
        // there isn't one.
        T target = BeanUtils.instantiateClass(targetClass);
        // getDeclaredFields covers only targetClass itself, so inherited properties stay at
        // whatever the constructor set.
        for (Field field : targetClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            PropertyDescriptor targetPd = BeanUtils.getPropertyDescriptor(targetClass, field.getName());
            PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(source.getClass(), field.getName());
            // A field counts only if both classes expose a bean property of that name. A field
            // with no getter or setter pair is skipped without error.
            if (targetPd == null || sourcePd == null) {
                continue;
            }
            Method writer = targetPd.getWriteMethod();
            Method reader = sourcePd.getReadMethod();
            if (writer == null || reader == null
                    || !org.springframework.util.ClassUtils.isAssignable(writer.getParameterTypes()[0], reader.getReturnType())) {
                continue;
            }
            try {
                // A null read from the source is written through as null and overwrites any
                // default the constructor set.
                writer.invoke(target, reader.invoke(source));
            } catch (Exception e) {
                throw new IllegalStateException("复制属性失败: " + field.getName(), e);
            }
        }
        return target;
    }

    /**
     * 类（含父类）中可作为查询列的属性名：有 getter 和 setter 的属性
     */
    public static String[] getFiledName(Class<?> clazz) {
        // The LinkedHashSet keeps the order the descriptors come in and drops duplicate names.
        Set<String> names = new LinkedHashSet<>();
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(clazz)) {
            // The built-in "class" property has a getter but no setter, so this check leaves it
            // out.
            if (pd.getReadMethod() != null && pd.getWriteMethod() != null) {
                names.add(pd.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * 值为 null 的属性名（有 getter 的属性），ignoreFieldName 中的除外
     */
    public static List<String> getNullFields(Object obj, String... ignoreFieldName) {
        // A null varargs array means nothing is ignored. Names are matched exactly, including
        // case.
        List<String> ignores = ignoreFieldName == null ? new ArrayList<>() : Arrays.asList(ignoreFieldName);
        List<String> nullFields = new ArrayList<>();
        // A null obj throws NullPointerException here.
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(obj.getClass())) {
            Method reader = pd.getReadMethod();
            // "class" is skipped because its getter never returns null.
            if (reader == null || "class".equals(pd.getName()) || ignores.contains(pd.getName())) {
                continue;
            }
            try {
                if (reader.invoke(obj) == null) {
                    nullFields.add(pd.getName());
                }
            } catch (Exception e) {
                throw new IllegalStateException("读取属性失败: " + pd.getName(), e);
            }
        }
        return nullFields;
    }
}
