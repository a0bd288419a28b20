// Stand-in for the maker's project framework: a dictionary key made of one value (not served by any registry).
package com.calvatro.project.component.dict;

import java.util.Objects;

public class ObjectKey {

    private final Object key;

    public ObjectKey(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && Objects.equals(key, ((ObjectKey) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }
}
