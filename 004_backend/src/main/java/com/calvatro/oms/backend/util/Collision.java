/*
 * Decides whether two values or collections overlap, treating a null value or an empty or null
 * collection as matching anything, so such inputs always report a collision. Otherwise the check
 * is equals, contains or set intersection.
 */
package com.calvatro.oms.backend.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class Collision {

    public static <T> boolean hasCollision(T v1, T v2) {
        return v1 == null || v2 == null || v1.equals(v2);
    }

    public static <T> boolean hasCollision(T value, Collection<T> list) {
        return value == null || CollectionUtils.isEmpty(list) ||  list.contains(value);
    }

    public static <T> boolean hasCollision(Collection<T> l1, Collection<T> l2) {
        if (CollectionUtils.isEmpty(l1) || CollectionUtils.isEmpty(l2)) {
            return true;
        }
        // The intersection is taken on a copy, so neither argument is modified.
        Set<T> set = new HashSet<>(l1);
        set.retainAll(l2);
        return !set.isEmpty();
    }
}
