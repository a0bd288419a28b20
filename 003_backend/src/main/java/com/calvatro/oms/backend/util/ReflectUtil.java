/*
 * Toggles the final bit on a reflected field. When the bit must change, it writes Field's private
 * modifiers slot through a VarHandle.
 */
package com.calvatro.oms.backend.util;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 反射工具
 */
public class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * 设置/去掉字段的 final 修饰符（并设为可访问）。修饰符已如所求时只设可访问；
     * 真要改写 Field.modifiers 时，运行时须开放 java.lang.reflect（--add-opens java.base/java.lang.reflect=ALL-UNNAMED）。
     */
    public static void setModifierFinal(Field field, boolean isFinal) throws Exception {
        field.setAccessible(true);
        int modifiers = field.getModifiers();
        // Example: PRIVATE|STATIC|FINAL (0x1A) with isFinal=false gives 0x0A. Only the FINAL bit
        // changes, and all other bits are kept.
        int newModifiers = isFinal ? (modifiers | Modifier.FINAL) : (modifiers & ~Modifier.FINAL);
        if (modifiers != newModifiers) {
            MethodHandles.privateLookupIn(Field.class, MethodHandles.lookup())
                    .findVarHandle(Field.class, "modifiers", int.class).set(field, newModifiers);
        }
    }
}
