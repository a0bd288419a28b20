/*
 * Each CharSequence method calls toString() again and delegates to the String it returns, so
 * out-of-range indexes throw as String does.
 */
package com.calvatro.oms.backend.util;

/**
 * 以 toString() 的结果充当字符序列：实现类只需给出 toString()
 */
public interface EveryThingIsCharSequence extends CharSequence {

    @Override
    default int length() {
        return toString().length();
    }

    @Override
    default char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    default CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }
}
