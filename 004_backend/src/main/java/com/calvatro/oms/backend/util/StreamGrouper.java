/*
 * Maps each element to a group key by testing predicates in order. It returns the key paired with
 * the first predicate that matches, or the others key when none do. Because it is a Function, it
 * can serve as a classifier such as Collectors.groupingBy.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 类似mysql的按case条件分组
 *
 * @param <E>
 * @param <K>
 */
public class StreamGrouper<E, K> implements Function<E, K> {

    /**
     * Fallback key for elements that no predicate accepts.
     */
    final K others;
    final List<Predicate<E>> predicates;
    final List<K> keys;


    public StreamGrouper(K others, List<Predicate<E>> predicates, List<K> keys) {
        Objects.requireNonNull(others);
        Objects.requireNonNull(predicates);
        Objects.requireNonNull(keys);
        // Predicates and keys are paired by index, so both lists must be non-empty and the same
        // size; the null checks also reject a null others key.
        if (predicates.isEmpty() || keys.isEmpty() || predicates.size() != keys.size()) {
            throw new RuntimeException("predicates and keys size not match");
        }
        this.others = others;
        this.predicates = predicates;
        this.keys = keys;
    }
    @Override
    public K apply(E t) {
        // The first match wins: an element that matches both p1 and p2 gets k1.
        for (int i = 0; i < predicates.size(); i++) {
            if (predicates.get(i).test(t)) {
                return keys.get(i);
            }
        }
        return others;
    }


    /**
     * Factories for one to three pairs; each builds Guava immutable lists, which reject null
     * predicates or keys.
     */
    public static <E, K> StreamGrouper<E, K> of(K others, Predicate<E> p1, K k1) {
        return new StreamGrouper<E, K>(others, ImmutableList.of(p1), ImmutableList.of(k1));
    }

    public static <E, K> StreamGrouper<E, K> of(K others, Predicate<E> p1, K k1, Predicate<E> p2, K k2) {
        return new StreamGrouper<E, K>(others, ImmutableList.of(p1, p2), ImmutableList.of(k1, k2));
    }

    public static <E, K> StreamGrouper<E, K> of(K others, Predicate<E> p1, K k1, Predicate<E> p2, K k2, Predicate<E> p3, K k3) {
        return new StreamGrouper<E, K>(others, ImmutableList.of(p1, p2, p3), ImmutableList.of(k1, k2, k3));
    }
}
