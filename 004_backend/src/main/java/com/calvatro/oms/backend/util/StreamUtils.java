/*
 * Static helpers that turn maps, sets and lists into functions and run common map-filter-collect
 * stream pipelines over collections. The distinct, streamMapCollect and streamMapMapCollect
 * helpers return null for a null input and an immutable empty collection for an empty one, so
 * callers can tell "absent" apart from "nothing". uniqueSet, safeStream, indexed and the
 * collectionTo* helpers treat null the same as empty. mapAsFunction feeds the Map overloads of
 * streamMapCollect, and safeStream lets a caller start a pipeline without a null check.
 */
package com.calvatro.oms.backend.util;

import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StreamUtils {

    // Map::get，空值安全
    public static <A, B> Function<A, B> mapAsFunction(Map<A, B> map) {
        Objects.requireNonNull(map);
        return (A a) -> map.get(a);
    }

    // Set::contains，空值安全
    public static <A> Function<A, Boolean> setAsFunction(Set<A> set) {
        Objects.requireNonNull(set);
        return (A a) -> set.contains(a);
    }

    // List::get，空值安全
    public static <A> Function<Integer, A> listAsFunction(List<A> list) {
        Objects.requireNonNull(list);
        // A null, negative or too-large index yields null instead of throwing; for a three-element
        // list, index 3 gives null.
        return (Integer i) -> (i == null || i < 0 || i >= list.size()) ? null : list.get(i);
    }

    public static <K, V, A> Function<Map.Entry<K, V>, A> entryFunction(BiFunction<K, V, A> func) {
        // Lets a two-argument function be used on entry-set streams, e.g.
        // map.entrySet().stream().map(entryFunction((k, v) -> ...)).
        return (Map.Entry<K, V> e) -> func.apply(e.getKey(), e.getValue());
    }

    // 空值安全
    public static <A, B> List<B> distinct(List<A> list, Function<A, B> func) {
        if (list == null) {
            return null;
        } else if (list.isEmpty()) {
            return Collections.emptyList();
        } else {
            // Null results of func are dropped before distinct, and first-seen order is kept: if a
            // maps to 1 and b maps to null, then [a, b, a] gives [1, null, 1], then [1, 1], and
            // finally [1].
            return list.stream().map(func).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        }
    }

    // 空值安全
    public static <A, B> List<B> streamMapCollect(List<A> list, Function<A, B> func) {
        if (list == null) {
            return null;
        } else if (list.isEmpty()) {
            return Collections.emptyList();
        } else {
            // Unlike distinct, null results and duplicates are kept, so the output has one entry
            // per input element.
            return list.stream().map(func).collect(Collectors.toList());
        }
    }

    // 空值安全
    public static <A, B> List<B> streamMapCollect(List<A> list, Map<A, B> map) {
        // For a standard map, a list element missing from the map becomes a null entry in the
        // result.
        return streamMapCollect(list, mapAsFunction(map));
    }

    // list为null时返回null
    public static <A, B> List<B> streamFlatMapCollect(List<A> list, Function<A, ? extends Collection<B>> func, Predicate<B> filter) {
        // func must not return null for any element, because its result is streamed directly;
        // filter is tested on each flattened item, not on the source element.
        return list == null ? null : list.stream()
                .flatMap(e -> func.apply(e).stream())
                .filter(filter)
                .collect(Collectors.toList());
    }

    // 空值安全
    public static <A, B> Set<B> streamMapCollect(Set<A> set, Function<A, B> func) {
        if (set == null) {
            return null;
        } else if (set.isEmpty()) {
            return Collections.emptySet();
        } else {
            // Collecting to a set merges elements that map to equal values, so the result can be
            // smaller than the input.
            return set.stream().map(func).collect(Collectors.toSet());
        }
    }

    // 空值安全
    public static <A, B> Set<B> streamMapCollect(Set<A> set, Map<A, B> map) {
        return streamMapCollect(set, mapAsFunction(map));
    }

    // 空值安全
    public static <A, B, C> List<C> streamMapMapCollect(List<A> list, Function<A, B> func1, Function<B, C> func2) {
        if (list == null) {
            return null;
        } else if (list.isEmpty()) {
            return Collections.emptyList();
        } else {
            return list.stream().map(func1).map(func2).collect(Collectors.toList());
        }
    }

    // 空值安全
    public static <A, B, C> Set<C> streamMapMapCollect(Set<A> list, Function<A, B> func1, Function<B, C> func2) {
        if (list == null) {
            return null;
        } else if (list.isEmpty()) {
            return Collections.emptySet();
        } else {
            return list.stream().map(func1).map(func2).collect(Collectors.toSet());
        }
    }

    // 空值安全
    public static <T> Stream<T> safeStream(Collection<T> collection) {
        // Null and empty collections both give Stream.empty(), so the caller needs no guard.
        return (collection == null || collection.isEmpty()) ? Stream.empty() : collection.stream();
    }

    // 从collection中通过func映射得到目标object，过滤掉null和不满足filter的目标object，对结果去重。本方法返回去重结果
    // T应该有根据类型T定义的equals和hashCode
    public static <E, T> Set<T> uniqueSet(Collection<E> collection, Predicate<T> filter, Function<E, ? extends T> func) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptySet();
        } else {
            // func is applied up to three times per element (null check, filter test, final map),
            // so it must give the same value on each call; a null filter accepts every non-null
            // result.
            return collection.stream()
                    .filter(e -> func.apply(e) != null)
                    .filter(e -> filter == null || filter.test(func.apply(e)))
                    .map(func)
                    .collect(Collectors.toSet());
        }
    }

    // 从collection中通过func映射得到目标collection，对目标collection去重。本方法返回目标collection的去重结果
    // T应该有根据类型T定义的equals和hashCode
    public static <E, T> Set<T> uniqueSet(Collection<E> collection, Function<E, ? extends Collection<T>> func) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptySet();
        } else {
            // func runs twice per element; a null returned collection is skipped, but null items
            // inside a returned collection end up in the set.
            return collection.stream()
                    .filter(e -> func.apply(e) != null)
                    .flatMap(e -> func.apply(e).stream())
                    .collect(Collectors.toSet());
        }
    }

    public static <K, VIn, VOut> Map<K, VOut> convertMap(Map<K, VIn> map, Function<? super VIn, ? extends VOut> func) {
        // Entries whose converted value is null are dropped, which Collectors.toMap also requires
        // because it rejects null values; keys cannot clash because they all come from one map.
        return map == null ? null : map.entrySet().stream()
                .map(e -> new AbstractMap.SimpleEntry<>(e.getKey(), func.apply(e.getValue())))
                .filter(e -> e.getValue() != null)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    // 先执行consumer，再通过func转换
    public static <T, R> Function<T, R> consumeAndConvert(Consumer<? super T> consumer, Function<? super T, ? extends R> func) {
        Objects.requireNonNull(consumer);
        Objects.requireNonNull(func);
        // The consumer always sees the input before func converts it, so side effects such as
        // logging or caching happen even if func then throws.
        return (T a) -> {
            consumer.accept(a);
            return func.apply(a);
        };
    }

    public static <T> Stream<Map.Entry<Integer, T>> indexed(List<? extends T> list) {
        return indexed(list, false);
    }

    public static <T> Stream<Map.Entry<Integer, T>> indexed(List<? extends T> list, boolean parallel) {
        if (list == null || list.isEmpty()) {
            return Stream.empty();
        } else {
            // Index/element pairs are built eagerly before streaming, so each element keeps its
            // original index even in a parallel stream; ["a","b"] becomes (0,"a"), (1,"b").
            List<Map.Entry<Integer, T>> idxList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                idxList.add(new AbstractMap.SimpleEntry<>(i, list.get(i)));
            }
            if (parallel) {
                return idxList.parallelStream();
            } else{
                return idxList.stream();
            }
        }
    }

    // 返回值代表条件是否成立；不成立时以null执行`setter.accept()`
    public static <T> boolean setIf(Consumer<T> setter, T value, Predicate<T> condition) {
        Objects.requireNonNull(setter);
        // A null value, a null condition or a failing test all clear the target by passing null;
        // e.g. setIf(x::setName, "", s -> !s.isEmpty()) sets null and returns false.
        if (value == null || condition == null || !condition.test(value)) {
            setter.accept(null);
            return false;
        } else {
            setter.accept(value);
            return true;
        }
    }

    // 返回值代表条件是否成立；不成立时以null执行`setter.accept()`
    public static <T, U> boolean setIf(Consumer<U> setter, T value, Predicate<T> condition, Function<T, U> mapper) {
        Objects.requireNonNull(setter);
        // A null mapper also clears the target, and the mapper only runs once the test has passed.
        if (value == null || condition == null || mapper == null || !condition.test(value)) {
            setter.accept(null);
            return false;
        } else {
            setter.accept(mapper.apply(value));
            return true;
        }
    }

    public static <T, R> R firstOne(Function<List<T>, List<R>> func, T value) {
        Objects.requireNonNull(func);
        // Wraps one value to call a batch function; Guava's ImmutableList.of rejects null, so
        // value must be non-null, and only the first result is returned, or null if the batch
        // returns nothing.
        List<R> results = func.apply(ImmutableList.of(value));
        return (results == null || results.isEmpty()) ? null : results.get(0);
    }

    // 空值安全，collection去重转换为map
    public static <K, L> Map<K, L> collectionToMap(Collection<L> collection, Function<L, ? extends K> func) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyMap();
        }
        // distinct only removes elements that are equal to each other; two different elements with
        // the same key still make Collectors.toMap throw IllegalStateException.
        return collection.stream().distinct().collect(Collectors.toMap(func, Functions.identity()));
    }
    //重复以最后的值返回
    public static <K, L> Map<K, L> collectionToMapWithUnique(Collection<L> collection, Function<L, ? extends K> func) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyMap();
        }
        // On a key clash the later element wins: elements a and b that both have key 1 give {1:
        // b}.
        return collection.stream().collect(Collectors.toMap(func, Functions.identity(),(oldUser, newUser) -> newUser));
    }

    // 空值安全，collection映射为字段列表
    public static <K, L> List<K> collectionToFieldList(Collection<L> collection, Function<L, ? extends K> func) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyList();
        }
        // Null results of func are kept, one per element, in source iteration order.
        return collection.stream().map(func).collect(Collectors.toList());
    }
}
