// Stand-in for the maker's project framework: a dictionary key made of several values (not served by any registry).
package com.calvatro.project.component.dict;

import java.util.Arrays;

public class ArrayKey {

    private final Object[] keys;

    public ArrayKey(Object... keys) {
        this.keys = keys == null ? new Object[0] : keys.clone();
    }

    public Object[] getKeys() {
        return keys.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArrayKey && Arrays.equals(keys, ((ArrayKey) o).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString() {
        return Arrays.toString(keys);
    }
}
