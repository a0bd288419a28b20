package com.calvatro.oms.backend.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import sun.misc.Unsafe;

/**
 * 反射工具
 */
public class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * 设置/去掉字段的 final 修饰符（并设为可访问），以便之后用 field.set 改写 static final 常量。
     * 运行时开放了 java.lang.reflect（--add-opens java.base/java.lang.reflect=ALL-UNNAMED）时直接改写
     * Field.modifiers；否则借 Unsafe 找到该成员在 Field 对象中的位置后改写。
     */
    public static void setModifierFinal(Field field, boolean isFinal) throws Exception {
        field.setAccessible(true);
        int modifiers = field.getModifiers();
        int newModifiers = isFinal ? (modifiers | Modifier.FINAL) : (modifiers & ~Modifier.FINAL);
        if (modifiers == newModifiers) {
            return;
        }
        try {
            VarHandle handle = MethodHandles.privateLookupIn(Field.class, MethodHandles.lookup())
                    .findVarHandle(Field.class, "modifiers", int.class);
            handle.set(field, newModifiers);
        } catch (IllegalAccessException | RuntimeException e) {
            Unsafe unsafe = unsafe();
            long offset = modifiersOffset(unsafe);
            unsafe.putInt(field, offset, newModifiers);
        }
    }

    private static Unsafe unsafe() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (Unsafe) f.get(null);
    }

    /**
     * 用两个修饰符不同的样本字段，找出 Field 对象里存放 modifiers 的偏移
     */
    private static long modifiersOffset(Unsafe unsafe) throws Exception {
        Field a = Samples.class.getDeclaredField("a");
        Field b = Samples.class.getDeclaredField("b");
        for (long offset = 8; offset < 128; offset += 4) {
            if (unsafe.getInt(a, offset) == a.getModifiers() && unsafe.getInt(b, offset) == b.getModifiers()) {
                return offset;
            }
        }
        throw new IllegalStateException("cannot locate Field.modifiers");
    }

    @SuppressWarnings("unused")
    private static final class Samples {
        private static final transient Object a = null;
        protected volatile int b;
    }
}
