// Stand-in for the maker's util library: reflection helpers on Spring's BeanUtils/ReflectionUtils (not served by any registry).
package com.calvatro.util.reflect;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.ReflectionUtils;

public class ReflectUtils {

    /**
     * 属性的 getter；没有时返回 null
     */
    public static Method getter4Safe(Class<?> clazz, String property) {
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(clazz, property);
        return pd == null ? null : pd.getReadMethod();
    }

    /**
     * 有 getter 的属性名（不含 class）
     */
    public static String[] getterNames(Class<?> clazz) {
        List<String> names = new ArrayList<>();
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(clazz)) {
            if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                names.add(pd.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * 调用属性的 getter；没有 getter 时抛 IllegalArgumentException
     */
    public static Object callGetMethod(Object bean, String property) {
        Method getter = getter4Safe(bean.getClass(), property);
        if (getter == null) {
            throw new IllegalArgumentException("no getter for " + property + " in " + bean.getClass().getName());
        }
        ReflectionUtils.makeAccessible(getter);
        return ReflectionUtils.invokeMethod(getter, bean);
    }

    /**
     * 调用参数类型为 type 的 setter
     */
    public static void callSetMethod(Object bean, String property, Class<?> type, Object value) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        Method setter = ReflectionUtils.findMethod(bean.getClass(), name, type);
        if (setter == null) {
            throw new IllegalArgumentException("no setter " + name + "(" + type.getName() + ") in " + bean.getClass().getName());
        }
        ReflectionUtils.makeAccessible(setter);
        ReflectionUtils.invokeMethod(setter, bean, value);
    }

    /**
     * 类声明的字段
     *
     * @param clazz         类
     * @param stopClass     向上查找父类时到此为止（不含），null 表示直到 Object
     * @param withSuper     是否包含父类字段
     * @param includeStatic 是否包含静态字段
     */
    public static Field[] getDeclaredFields(Class<?> clazz, Class<?> stopClass, boolean withSuper, boolean includeStatic) {
        List<Field> fields = new ArrayList<>();
        Class<?> current = clazz;
        while (current != null && current != Object.class && current != stopClass) {
            for (Field field : current.getDeclaredFields()) {
                if (includeStatic || !Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
            if (!withSuper) {
                break;
            }
            current = current.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }
}
