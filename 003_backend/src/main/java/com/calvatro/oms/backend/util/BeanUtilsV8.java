/*
 * Reflection helpers that treat Java beans and Maps alike. Bean access goes through propertiesOf,
 * which builds a per-class index of getter, setter and type from Spring's property descriptors
 * once and caches it, so get, wipe, toMap, properties and readTsv resolve names the same way. The
 * join methods first turn each element into a Map with toMap, then merge or nest rows by matching
 * key values. readTsv turns tab-separated text into beans and hands them to a callback in batches;
 * equals and beanToMap stand on their own.
 */
package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.util.date.DateFormat;
import com.calvatro.util.warp.Tuple2;
import com.calvatro.util.warp.Tuple3;

import java.beans.FeatureDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sf.cglib.beans.BeanMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

public class BeanUtilsV8 {

    private BeanUtilsV8() {
    }

    /**
     * Ant-style matching on property names, where * matches any run of characters without a slash;
     * e.g. order* matches orderId and orderCode but not id.
     */
    private static final PathMatcher PATH_MATCHER = new AntPathMatcher();

    /**
     * 按类型缓存的属性索引：属性名 -> (getter, setter, 属性类型)
     */
    private static final ConcurrentHashMap<Class<?>, Map<String, Tuple3<Method, Method, Class<?>>>> MAP = new ConcurrentHashMap<>();

    /**
     * 普通java对象属性索引
     * 包含class属性
     */
    private static Map<String, Tuple3<Method, Method, Class<?>>> propertiesOf(Class<?> klass) {
        // The index is built the first time a class is asked for and reused after that. It holds
        // every descriptor name, class included, and a read-only or write-only property has null
        // in the missing method slot, so callers test the getter (_0) or setter (_1, getB) before
        // use.
        Objects.requireNonNull(klass);
        return MAP.computeIfAbsent(klass, c -> Stream.of(BeanUtils.getPropertyDescriptors(c))
                .collect(Collectors.toMap(FeatureDescriptor::getName, p -> new Tuple3<>(p.getReadMethod(), p.getWriteMethod(), p.getPropertyType()))));
    }

    /**
     * 普通对象
     * 提取需要查询的字段
     *
     * @param entityType       java Bean类型
     * @param propertyPatterns 属性的表达式(Spring Ant style)
     * @return 返回字段名列表
     */
    public static String[] properties(Class<?> entityType, String... propertyPatterns) {
        // The LinkedHashSet keeps id first and drops repeats, so id appears once even when a
        // pattern also matches it, and it is added even if the type has no such property. Only
        // names with both a getter and a setter can match, which leaves out class; e.g. order* on
        // a bean with id, orderCode and remark yields [id, orderCode].
        Objects.requireNonNull(entityType);
        Objects.requireNonNull(propertyPatterns);

        Set<String> ret = new LinkedHashSet<>();
        ret.add("id");
        ret.addAll(propertiesOf(entityType)
                .entrySet()
                .stream()
                .filter(e -> e.getValue()._0 != null && e.getValue()._1 != null)
                .map(Map.Entry::getKey)
                .filter(p -> Stream.of(propertyPatterns)
                        .anyMatch(f -> PATH_MATCHER.match(f, p)))
                .collect(Collectors.toList()));

        return ret.toArray(new String[0]);
    }

    /**
     * 获取一个字段的值
     * 对于值为null的处理策略为：{@code return null}
     */
    public static Object get(Object entity, String property) {
        // A Map is read by key. For a bean, an unknown name or a property without a getter gives
        // null, the same as a null value. entity must not be null, since getClass is called on it.
        if (entity instanceof Map) {
            return ((Map<?, ?>) entity).get(property);
        } else {
            Tuple3<Method, Method, Class<?>> pds = propertiesOf(entity.getClass()).get(property);
            return pds == null
                    ? null
                    : pds._0 == null
                    ? null
                    : SafeFunction.function((e) -> pds._0.invoke(e)).apply(entity);
        }
    }

    /**
     * 抹除字段的值
     * 将匹配的属性中非基本类型的值，显式的设为null
     */
    public static void wipe(Object entity, String... wipeProperties) {
        wipe(entity, Set::contains, wipeProperties);
    }

    /**
     * 抹除字段的值
     * 将匹配的属性之外的其他属性中非基本类型的值，显式的设为null
     */
    public static void wipeExcept(Object entity, String... retainProperties) {
        wipe(entity, (set, e) -> !set.contains(e), retainProperties);
    }

    private static void wipe(Object entity, BiFunction<Set<String>, String, Boolean> propertyFilter, String[] properties) {
        Objects.requireNonNull(entity);
        // Blank names are dropped before matching. For a Map the matching keys are gathered into a
        // list before removeAll, so the key set is not changed while it is being streamed; keys
        // are compared by toString. For a bean only writable non-primitive properties are set to
        // null, since a primitive setter cannot take null; e.g. wipeExcept(bean, "id") nulls every
        // other object-typed property, but on a Map it removes every key except id.
        Set<String> propertySet = Stream.of(properties)
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toSet());

        if (entity instanceof Map) {
            ((Map<?, ?>) entity).keySet().removeAll(
                    ((Map<?, ?>) entity).keySet()
                            .stream()
                            .filter(k -> propertyFilter.apply(propertySet, k.toString()))
                            .collect(Collectors.toList())
            );
        } else {
            propertiesOf(entity.getClass())
                    .entrySet()
                    .stream()
                    .filter(e -> propertyFilter.apply(propertySet, e.getKey()))
                    .filter(e -> e.getValue().getC() != null
                            && !e.getValue().getC().isPrimitive())
                    .map(Map.Entry::getValue)
                    .map(Tuple3::getB)
                    .filter(Objects::nonNull)
                    .forEach(SafeFunction.consumer((m) -> m.invoke(entity, (Object) null)));
        }
    }

    /**
     * 将{@code java.bean}转为
     * {@code Map<String,Optional<Object>>}
     */
    @Deprecated
    public static Map<String, Optional<Object>> toOptionalMap(Object entity) {
        // Properties with a getter, except class, map to Optional values, so a null property stays
        // as Optional.empty instead of being left out as toMap does.
        if (entity == null) {
            return null;
        } else {
            return propertiesOf(entity.getClass())
                    .entrySet()
                    .stream()
                    .filter(e -> e.getValue()._0 != null)
                    .filter(e -> !"class".equals(e.getKey()))
                    .map(SafeFunction.function(e -> new Tuple2<>(e.getKey(), Optional.ofNullable(e.getValue()._0.invoke(entity)))))
                    .collect(Collectors.toMap(Tuple2::getA, Tuple2::getB));
        }
    }

    /**
     * 将{@code java.bean}转为
     * {@code Map<String,Object>}
     */
    public static Map<String, Object> toMap(Object entity) {
        // Null values are left out in both branches because Collectors.toMap rejects them. For a
        // Map, keys become strings, and when two keys give the same string, such as Integer 1 and
        // String "1", the later one in iteration order wins.
        if (entity == null) {
            return null;
        } else if (entity instanceof Map) {
            return ((Map<?, ?>) entity)
                    .entrySet()
                    .stream()
                    .filter(e -> e.getValue() != null)
                    .collect(Collectors.toMap(e -> e.getKey().toString(), Map.Entry::getValue, (a, b) -> b));
        } else {
            return propertiesOf(entity.getClass())
                    .entrySet()
                    .stream()
                    .filter(e -> e.getValue()._0 != null)
                    .filter(e -> !"class".equals(e.getKey()))
                    .map(SafeFunction.function(e -> new Tuple2<>(e.getKey(), e.getValue()._0.invoke(entity))))
                    .filter(t2 -> t2.getB() != null) /* Collectors.toMap不允许value为null */
                    .collect(Collectors.toMap(Tuple2::getA, Tuple2::getB));
        }
    }

    /**
     * 链接聚合
     * 1：1 的关系，按key将list2中匹配元素的属性合并到list1的元素中，已有的属性不覆盖
     */
    public static <A, B> List<Map<String, Object>> join1To1(List<A> list1, String key1, List<B> list2, String key2) {
        // An empty list1 gives an empty immutable list. map2 indexes list2 by the key2 value,
        // skipping nulls and null keys, and a repeated key keeps the last element. Keys match by
        // equals on the raw values, so Long 1 does not match Integer 1. E.g. {id:1,name:a} on id
        // joined with {orderId:1,name:b,qty:2} on orderId gives {id:1,name:a,orderId:1,qty:2},
        // because putIfAbsent never overwrites.
        Stream.of(list1, list2).forEach(Validator.fieldNotNull());
        Stream.of(key1, key2).forEach(Validator.stringNotBlank());
        if (list1.isEmpty()) {
            return Collections.emptyList();
        }
        final Map<Object, Map<String, Object>> map2 = list2.stream()
                .filter(Objects::nonNull)
                .filter(e -> get(e, key2) != null)
                .collect(Collectors.toMap(e -> get(e, key2), BeanUtilsV8::toMap, (a, b) -> b));
        return list1.stream()
                .filter(Objects::nonNull)
                .map(BeanUtilsV8::toMap)
                .map(e1 -> {
                    Object ek1 = get(e1, key1);
                    if (ek1 != null) {
                        map2.getOrDefault(ek1, Collections.emptyMap())
                                .forEach((k ,v) -> e1.putIfAbsent(k, v));
                    }
                    return e1;
                }).collect(Collectors.toList());
    }

    /**
     * 链接聚合<br>
     * 一对多的关系，按key将list2中匹配的元素列表以keyList放入list1的元素中
     */
    public static <A, B> List<Map<String, Object>> joinOneToNn(List<A> list1, String key1, List<B> list2, String key2, String keyList) {
        // Every list2 element with a matching key is kept, grouped in list2 order. A row with no
        // match or a null key1 value gets no keyList entry at all, not an empty list, and a
        // matched row's own keyList field is replaced. E.g. {id:1} with two items whose orderId is
        // 1 becomes {id:1, items:[…,…]}.
        Stream.of(list1, list2).forEach(Validator.fieldNotNull());
        Stream.of(key1, key2).forEach(Validator.stringNotBlank());
        if (list1.isEmpty()) {
            return Collections.emptyList();
        }
        final Map<Object, List<Map<String, Object>>> map2 = list2.stream()
                .filter(Objects::nonNull)
                .filter(e -> get(e, key2) != null)
                .collect(Collectors.groupingBy(e -> get(e, key2), Collectors.mapping(BeanUtilsV8::toMap, Collectors.toList())));
        return list1.stream()
                .filter(Objects::nonNull)
                .map(BeanUtilsV8::toMap)
                .map(e1 -> {
                    Object ek1 = get(e1, key1);
                    List<Map<String, Object>> e2List = ek1 != null
                            ? map2.get(ek1)
                            : null;
                    if (e2List != null) {
                        e1.put(keyList, e2List);
                    }
                    return e1;
                }).collect(Collectors.toList());
    }

    /**
     * 从Tsv文件中读取批量对象
     * 1. 读取表头，按列名匹配对象属性的setter，并按属性类型确定解析方式
     * 2. 遍历各行，收集各行的值
     * 3. 将读取的一批对象使用回调函数进行处理
     */
    public static <T> void readTsv(Class<T> type, InputStream inputStream, int batchSize, Consumer<List<T>> batchConsumer) throws IOException {
        Objects.requireNonNull(type);
        Objects.requireNonNull(inputStream);
        Objects.requireNonNull(batchConsumer);
        // A non-positive batchSize falls back to 10000 rows per batch.
        if (batchSize <= 0) {
            batchSize = 10000;
        }

        try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"))) {
            String headLine = br.readLine();
            if (headLine == null) {
                return;
            }
            final String[] columns = headLine.split("\t");
            final Method[] setters = new Method[columns.length];
            final java.util.function.Function<String, ? extends Object>[] parser = new java.util.function.Function[columns.length];

            Map<String, Tuple3<Method, Method, Class<?>>> properties = propertiesOf(type);
            // Columns match property names exactly; a column with no property or no setter keeps a
            // null setter and is skipped for every row. The parser comes from the first check
            // where the property type can hold the named class, so an Object or Number property
            // gets Long::valueOf, a java.util.Date property gets the date parser because
            // java.sql.Date extends it, and primitives such as int match no wrapper check and fall
            // to the JSON branch.
            for (int i = 0; i < columns.length; i++) {
                Tuple3<Method, Method, Class<?>> define = properties.get(columns[i]);
                if (define == null || define.getB() == null) {
                    continue;
                }
                setters[i] = define.getB();
                if (define.getC().isAssignableFrom(Long.class)) {
                    parser[i] = Long::valueOf;
                } else if (define.getC().isAssignableFrom(Integer.class)) {
                    parser[i] = Integer::valueOf;
                } else if (define.getC().isAssignableFrom(Double.class)) {
                    parser[i] = Double::valueOf;
                } else if (define.getC().isAssignableFrom(Float.class)) {
                    parser[i] = Float::valueOf;
                } else if (define.getC().isAssignableFrom(Boolean.class)) {
                    parser[i] = Boolean::valueOf;
                } else if (define.getC().isAssignableFrom(String.class)) {
                    parser[i] = java.util.function.Function.identity();
                } else if (define.getC().isAssignableFrom(BigDecimal.class)) {
                    parser[i] = BigDecimal::new;
                } else if (define.getC().isAssignableFrom(Date.class)) {
                    parser[i] = DateFormat::tryParse;
                } else if (define.getC().isAssignableFrom(List.class)) {
                    // The cell is wrapped as a one-element JSON string array, so abc becomes
                    // ["abc"] before it is parsed into the list type.
                    parser[i] = (s) -> JSON.parseObject("[\"" + s + "\"]", (Class<?>) define.getC());
                } else {
                    // Other types parse the cell as a JSON string literal, so abc becomes "abc".
                    parser[i] = (s) -> JSON.parseObject("\"" + s + "\"", (Class<?>) define.getC());
                }
            }

            try {
                List<T> batch = new ArrayList<>(batchSize);

                String line = br.readLine();
                while (line != null) {
                    final String[] values = line.split("\t");
                    // Each row needs a new instance, so the type must have an accessible
                    // no-argument constructor.
                    T obj = type.newInstance();
                    try {
                        for (int i = 0; i < columns.length; i++) {
                            // split drops trailing empty cells, so short rows are accepted;
                            // missing, blank and null-text cells (null, NULL) are skipped and
                            // leave the property at its default. Cells past the last header column
                            // are ignored.
                            if (i < values.length && StringUtils.isNotBlank(values[i]) && setters[i] != null && !("null".equalsIgnoreCase(values[i]))) {
                                setters[i].invoke(obj, parser[i].apply(values[i]));
                            }
                        }
                    } catch (Exception e) {
                        // The outer handler below also catches this exception, so callers receive
                        // code 070230.
                        throw OdyExceptionFactory.businessException(e, "070229", line);
                    }
                    batch.add(obj);

                    // A full batch is handed over and then replaced, so the consumer may keep the
                    // list it was given. E.g. batchSize 2 and five rows give calls with 2, 2 and 1
                    // objects, then the final empty list.
                    if (batch.size() >= batchSize) {
                        batchConsumer.accept(batch);
                        batch = new ArrayList<>(batchSize);
                    }

                    line = br.readLine();
                }

                if (!batch.isEmpty()) {
                    batchConsumer.accept(batch);
                }
            } catch (Exception e) {
                throw OdyExceptionFactory.businessException("070230");
            }

        } finally {
            // 无论成功与否，最后都以空列表回调一次
            batchConsumer.accept(Collections.emptyList());
        }
    }

    /**
     * 比较两个值是否相等，属于type类型的值先经convertor转换后再比较
     */
    public static <T> boolean equals(Object a, Object b, Class<T> type, java.util.function.Function<T, ?> convertor) {
        // Only values that are instances of type go through convertor; others and nulls are
        // compared as they are. E.g. BigDecimal 1.0 and 1.00 differ under Objects.equals because
        // scale counts, but with BigDecimal::stripTrailingZeros as convertor they compare equal.
        Objects.requireNonNull(type);
        Objects.requireNonNull(convertor);
        return Objects.equals(
                (a != null && type.isInstance(a)) ? convertor.apply((T) a) : a,
                (b != null && type.isInstance(b)) ? convertor.apply((T) b) : b
        );
    }

    /**
     * javaBean对象转为普通Map
     */
    public static <T> Map<String, Object> beanToMap(T bean) {
        // Unlike toMap, null property values are kept, and a null bean gives an empty map rather
        // than null; keys become strings by concatenation.
        Map<String, Object> map = Maps.newHashMap();
        if (bean != null) {
            BeanMap beanMap = BeanMap.create(bean);
            for (Object key : beanMap.keySet()) {
                map.put(key + "", beanMap.get(key));
            }
        }
        return map;
    }
}
