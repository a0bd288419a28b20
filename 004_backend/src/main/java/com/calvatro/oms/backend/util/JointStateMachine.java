package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 关联状态机
 * 适用场景：
 * - 存在状态流转，上游状态变成X会触发下游状态变成Y/触发下游状态变成X时上游状态相应的变成Y
 */
public class JointStateMachine {

    private static final Logger LOGGER = LoggerFactory.getLogger(JointStateMachine.class);

    /**
     * update更新会清理map
     */
    private static final ThreadLocal<Map<Class<?>, Map<String, List<Map<String, Object>>>>> CACHE = ThreadLocal.withInitial(HashMap::new);

    /**
     * 加/解锁的实现
     */
    public interface Locker {
        /**
         * 锁住
         *
         * @param type 要锁住的目标对象
         * @param key  锁key
         */
        void tryLock(Class<?> type, String key) throws InterruptedException;

        /**
         * 解锁
         *
         * @param type 要解锁的目标对象
         * @param key  锁key
         */
        void unlock(Class<?> type, String key);
    }

    /**
     * Persistence adapter that the caller supplies for each entity type. listByField and update do
     * the real reads and writes, and the default methods wrap them in a per-thread cache of rows
     * stored as maps, keyed by entity class and then by query.
     */
    public interface Mapper<T, S> {

        /**
         * Name of the identifier property. It is used to find cached rows after an update and to
         * record which rows a cascading update has already touched.
         */
        String idField();

        /**
         * 按照传入的字段和值，查询目标对象
         *
         * @param field    字段
         * @param inValues 值
         * @return 目标对象
         */
        List<T> listByField(String field, List<?> inValues);

        /**
         * 更新
         *
         * @param entities     要更新的目标对象
         * @param updateFields 要更新的字段
         * @param stateField   更新的状态字段
         */
        int update(List<T> entities, Map<String, Object> updateFields, String stateField, Map<S, List<S>> reversalState);

        /**
         * 查询
         */
        default List<T> listByFieldWithCache(String field, List<?> inValues, Class<T> type) {
            // The cache for this entity class lives in the thread-local CACHE, and the public
            // update removes it in its finally block. Cached rows therefore survive only for one
            // top-level update together with its cascades.
            final Map<String, List<Map<String, Object>>> cache =
                    CACHE.get().computeIfAbsent(type, t -> new HashMap<>());
            // The key joins the field with the list's toString. For field "orderId" and values [1,
            // 2] the key is "orderId=[1, 2]"; the same values in another order give a different
            // key and so a separate query.
            final String key = field + "=" + inValues.toString();
            final List<T> list;
            final List<Map<String, Object>> jsons = cache.get(key);
            // On a miss the rows are queried and stored as maps, with a null result stored as an
            // empty list, and the queried objects themselves are returned.
            if (jsons == null) {
                list = listByField(field, inValues);
                cache.put(key, (list != null ? list.stream() : Stream.<T>empty()).map(JointStateMachine::toMap).collect(Collectors.toList()));
            } else {
                // On a hit, each cached map is turned into a new instance of type through
                // fastjson, so callers get fresh objects and not the cached maps.
                list = jsons.stream().map(m -> new JSONObject(m).toJavaObject(type)).collect(Collectors.toList());
            }
            return list;
        }

        /**
         * 更新
         */
        default int updateWithCache(List<T> entities, Map<String, Object> updateFields, Class<T> type, String stateField, Map<S, List<S>> reversalState) {
            // The database update runs first, and the cached rows are then patched so that later
            // cached reads in the same thread see the new values.
            final int n = update(entities, updateFields, stateField, reversalState);
            final Map<String, List<Map<String, Object>>> cache =
                    CACHE.get().computeIfAbsent(type, t -> new HashMap<>());
            final String idField = idField();
            // Ids are read from the entities through toMap. If none of them has an id, no cached
            // row can be matched, so the whole cache for this type is dropped.
            final Set<?> idList = entities.stream().map(e -> toMap(e).get(idField)).filter(Objects::nonNull).collect(Collectors.toSet());
            if (idList.isEmpty()) {
                cache.clear();
            } else {
                // Each cached row whose id is in the set gets updateFields merged in, whatever
                // query key it was cached under.
                cache.entrySet().stream().flatMap(e -> e.getValue().stream())
                        .filter(m -> idList.contains(m.get(idField)))
                        .forEach(m -> m.putAll(updateFields));
            }
            return n;
        }
    }

    /**
     * Optional. When it is null, update by field takes no locks.
     */
    private Locker locker;

    /**
     * One state definer per entity class. update and list return 0 or an empty list for a class
     * that has no definer here, and that includes a cascade target.
     */
    private final Map<Class<?>, StateDefiner<?, ?>> types = new ConcurrentHashMap<>();

    /**
     * For an upstream class A, this maps each downstream class B to (field on A, field on B).
     * relation(Order, "id", Item, "orderId") stores downstreams[Order][Item] = ("id", "orderId").
     */
    private final Map<Class<?>, Map<Class<?>, Pair<String, String>>> downstreams = new ConcurrentHashMap<>();

    /**
     * Mirror of downstreams, stored with the fields swapped. The same call stores
     * upstreams[Item][Order] = ("orderId", "id"), which backward rules use.
     */
    private final Map<Class<?>, Map<Class<?>, Pair<String, String>>> upstreams = new ConcurrentHashMap<>();

    /**
     * Instances are created only through Builder.build.
     */
    private JointStateMachine() {
    }

    /**
     * Decides how the states of sibling rows are judged for a backward rule. The checks themselves
     * are in the private update.
     */
    enum BackwardMode {
        WHEN_ALL, WHEN_ALL_IN, WHEN_ANY;
    }

    /**
     * One rule. A forward rule (isBackward false) fires on the new state of the row being updated.
     * A backward rule tests the row's state and then the state counts of all rows that share its
     * join value. The typed predicates are wrapped as Object predicates so that rules for
     * different types can share one list.
     */
    static class When<T, S> {
        final boolean isBackward;
        final BackwardMode backwardMode;
        final Predicate<Object> preFilter;
        final Predicate<Object> stateTest;
        final List<Then<Object>> thenList = new ArrayList<>();
        /**
         * Accepts every previous state by default; only constrainFrom on a forward rule narrows
         * it.
         */
        Predicate<Object> previousStateConstrain = s -> true;

        public When(boolean isBackward, BackwardMode backwardMode, Predicate<Object> preFilter, Predicate<Object> stateTest) {
            this.isBackward = isBackward;
            this.backwardMode = backwardMode;
            this.preFilter = preFilter;
            this.stateTest = stateTest;
        }
    }

    /**
     * One action attached to a rule. Each then/thenAll method of StateDefiner sets exactly one of
     * the callback fields. A null type means the action works on the row being updated itself.
     */
    static class Then<K> {
        final Class<K> type;  //关联的目标类型
        final Consumer<K> consumer; // 更新本表或关联表
        final BiConsumer<K, Object> entityConsumer; // 更新本表或关联表-带有当前this类
        final BiConsumer<K, List<? extends Object>> listConsumer;    // 关联的目标类型的更新方法-带有当前this行，多行(限所有行都匹配时才使用)
        final BiConsumer<Object, Object> stateConsumer;    // 更新本状态-带有当前this行，上一状态

        public Then(Class<K> type, Consumer<K> consumer, BiConsumer<K, ?> entityConsumer, BiConsumer<K, List<? extends Object>> listConsumer, BiConsumer<Object, Object> stateConsumer) {
            this.type = type;
            this.consumer = consumer;
            // Unchecked cast that widens the second argument to Object, so the update loop can
            // pass either a sibling row or the updated row.
            this.entityConsumer = (BiConsumer<K, Object>) entityConsumer;
            this.listConsumer = listConsumer;
            this.stateConsumer = stateConsumer;
        }

        public Then(Class<K> type, Consumer<K> consumer, BiConsumer<K, ?> entityConsumer, BiConsumer<K, List<? extends Object>> listConsumer) {
            this.type = type;
            this.consumer = consumer;
            this.entityConsumer = (BiConsumer<K, Object>) entityConsumer;
            this.listConsumer = listConsumer;
            this.stateConsumer = null;
        }
    }

    /**
     * Fluent view returned after whenAll, whenAllIn or whenAny. Its actions only reach related
     * types: then with a type, or thenAll with the whole sibling list.
     */
    public interface BackwardStateDefiner<T, S> {
        ForwardStateDefiner<T, S> when(S... states);

        ForwardStateDefiner<T, S> when(Predicate<T> preFilter, S... states);

        BackwardStateDefiner<T, S> whenAll(S... states);

        BackwardStateDefiner<T, S> whenAll(Predicate<T> preFilter, S... states);

        BackwardStateDefiner<T, S> whenAllIn(S... states);

        BackwardStateDefiner<T, S> whenAllIn(Predicate<T> preFilter, S... states);

        BackwardStateDefiner<T, S> whenAny(S... states);

        BackwardStateDefiner<T, S> whenAny(Predicate<T> preFilter, S... states);

        /**
         * 限制上一状态
         */
        BackwardStateDefiner<T, S> constrainFrom(S... prevStatus);

        Builder commit();

        <K> BackwardStateDefiner<T, S> thenAll(Class<K> relatedType, BiConsumer<K, List<T>> action);

        <K> BackwardStateDefiner<T, S> then(Class<K> relatedType, BiConsumer<K, T> action);

        <K> BackwardStateDefiner<T, S> then(Class<K> relatedType, Consumer<K> action);
    }

    /**
     * Fluent view returned after when. Besides related-type actions, it offers actions on the row
     * itself, with or without its previous state. Both views are served by the same StateDefiner
     * instance.
     */
    public interface ForwardStateDefiner<T, S> {
        ForwardStateDefiner<T, S> when(S... states);

        ForwardStateDefiner<T, S> when(Predicate<T> preFilter, S... states);

        /**
         * 当相关对象均变成X
         */
        BackwardStateDefiner<T, S> whenAll(S... states);

        BackwardStateDefiner<T, S> whenAll(Predicate<T> preFilter, S... states);

        /**
         * 当相关对象均在X中
         */
        BackwardStateDefiner<T, S> whenAllIn(S... states);

        BackwardStateDefiner<T, S> whenAllIn(Predicate<T> preFilter, S... states);

        /**
         * 当相关对象任一变成X
         */
        BackwardStateDefiner<T, S> whenAny(S... states);

        BackwardStateDefiner<T, S> whenAny(Predicate<T> preFilter, S... states);

        /**
         * 限制上一状态
         */
        ForwardStateDefiner<T, S> constrainFrom(S... prevStatus);

        Builder commit();

        <K> ForwardStateDefiner<T, S> then(Class<K> relatedType, BiConsumer<K, T> action);

        <K> ForwardStateDefiner<T, S> then(Class<K> relatedType, Consumer<K> action);

        ForwardStateDefiner<T, S> then(Consumer<T> action);

        /**
         * 更新本对象，同时传入上一状态
         */
        ForwardStateDefiner<T, S> then(BiConsumer<T, S> action);
    }

    /**
     * Collects the rules for one entity type. Each when* call closes the open rule by appending it
     * to whenList and opens a new one, then* calls attach actions to the open rule, and commit
     * appends the last rule and registers the definer with its builder. Rules keep the order in
     * which they were defined, and update runs them in that order.
     */
    public static class StateDefiner<T, S> implements ForwardStateDefiner<T, S>, BackwardStateDefiner<T, S> {
        /**
         * Held softly. If the builder has already been collected, commit returns null and
         * registers nothing.
         */
        private final SoftReference<Builder> builder;
        private final Mapper<T, S> mapper;
        private final Class<T> type;
        private final Class<S> stateType;
        private final String stateField;
        private final List<When<T, S>> whenList = new ArrayList<>();
        /**
         * Never read by the machine itself; it is only passed through to Mapper.update.
         */
        private Map<S, List<S>> reversalState = new HashedMap();
        /**
         * Rows in this state are skipped by update and by list, so they are neither changed nor
         * cascaded to.
         */
        private S deadEndState;
        private When<T, S> currentWhen;

        private StateDefiner(Builder builder, Class<T> type, String stateField, Class<S> stateType, Mapper<T, S> mapper) {
            this.builder = new SoftReference<>(builder);
            this.type = type;
            this.stateType = stateType;
            this.stateField = stateField;
            this.mapper = mapper;
        }

        /**
         * 增加可流转的逆向状态
         */
        public StateDefiner<T, S> reversalState(S reversal, S... nextStates) {
            // A second call with the same reversal state replaces its earlier list.
            reversalState.put(reversal, Arrays.asList(nextStates));
            return this;
        }

        /**
         * 不会再有状态的变化
         */
        public StateDefiner<T, S> deadEnd(S s) {
            this.deadEndState = s;
            return this;
        }

        @Override
        public ForwardStateDefiner<T, S> when(S... states) {
            // A null filter lets every row through.
            return when(null, states);
        }

        @Override
        public ForwardStateDefiner<T, S> when(Predicate<T> preFilter, S... states) {
            // Closes the rule opened by the previous when* call, so that later then calls attach
            // to the new rule only.
            if (currentWhen != null) {
                whenList.add(currentWhen);
            }
            // With no states given the set is null and the test accepts any state, null included.
            // when(PAID) accepts PAID and rejects null.
            final Set<S> set = states == null || states.length <= 0 ? null : ImmutableSet.copyOf(states);
            // Forward rule: it has no backward mode, and constrainFrom can restrict it.
            this.currentWhen = new When<>(false,
                    null,
                    t -> preFilter == null || preFilter.test((T) t),
                    s -> set == null || s != null && set.contains(s));
            return this;
        }

        @Override
        public BackwardStateDefiner<T, S> whenAll(S... states) {
            return whenAll(null, states);
        }

        @Override
        public BackwardStateDefiner<T, S> whenAll(Predicate<T> preFilter, S... states) {
            if (currentWhen != null) {
                whenList.add(currentWhen);
            }
            final Set<S> set = states == null || states.length <= 0 ? null : ImmutableSet.copyOf(states);
            // Backward rules, of this and the next two modes, share the same filter and state
            // test; only the mode differs.
            this.currentWhen = new When<>(true,
                    BackwardMode.WHEN_ALL,
                    t -> preFilter == null || preFilter.test((T) t),
                    s -> set == null || s != null && set.contains(s));
            return this;
        }

        @Override
        public BackwardStateDefiner<T, S> whenAllIn(S... states) {
            return whenAllIn(null, states);
        }

        @Override
        public BackwardStateDefiner<T, S> whenAllIn(Predicate<T> preFilter, S... states) {
            if (currentWhen != null) {
                whenList.add(currentWhen);
            }
            final Set<S> set = states == null || states.length <= 0 ? null : ImmutableSet.copyOf(states);
            this.currentWhen = new When<>(true,
                    BackwardMode.WHEN_ALL_IN,
                    t -> preFilter == null || preFilter.test((T) t),
                    s -> set == null || s != null && set.contains(s));
            return this;
        }

        @Override
        public BackwardStateDefiner<T, S> whenAny(S... states) {
            return whenAny(null, states);
        }

        @Override
        public BackwardStateDefiner<T, S> whenAny(Predicate<T> preFilter, S... states) {
            if (currentWhen != null) {
                whenList.add(currentWhen);
            }
            final Set<S> set = states == null || states.length <= 0 ? null : ImmutableSet.copyOf(states);
            this.currentWhen = new When<>(true,
                    BackwardMode.WHEN_ANY,
                    t -> preFilter == null || preFilter.test((T) t),
                    s -> set == null || s != null && set.contains(s));
            return this;
        }

        @Override
        public StateDefiner<T, S> constrainFrom(S... prevStatus) {
            // Applies only when a forward rule is open. Called before any when, or after a
            // backward rule, it logs an error and changes nothing.
            if (currentWhen != null && !currentWhen.isBackward) {
                final Set<S> set = prevStatus == null || prevStatus.length <= 0 ? null : ImmutableSet.copyOf(prevStatus);
                // With no states listed, any previous state is allowed. Otherwise the private
                // update throws when a row moves from a state outside this set into a state that
                // this rule's when matches.
                this.currentWhen.previousStateConstrain = s -> set == null || s != null && set.contains(s);
            } else {
                LOGGER.error(String.format("constrainFrom(%s)应该在when后使用", Arrays.toString(prevStatus)));
            }
            return this;
        }

        @Override
        public <K> StateDefiner<T, S> thenAll(Class<K> relatedType, BiConsumer<K, List<T>> action) {
            if (currentWhen != null) {
                // Builds a raw Then with only listConsumer set. The action gets each related row
                // and the list of matching siblings.
                currentWhen.thenList.add(new Then(relatedType, null, null, action));
            }
            return this;
        }

        @Override
        public <K> StateDefiner<T, S> then(Class<K> relatedType, BiConsumer<K, T> action) {
            if (currentWhen != null) {
                // Every then/thenAll call made before any when* finds no open rule and is dropped
                // silently.
                currentWhen.thenList.add(new Then(relatedType, null, action, null));
            }
            return this;
        }

        @Override
        public <K> StateDefiner<T, S> then(Class<K> relatedType, Consumer<K> action) {
            if (currentWhen != null) {
                // Consumer-only action on a related type: it receives each related row and nothing
                // else.
                currentWhen.thenList.add(new Then(relatedType, action, null, null));
            }
            return this;
        }

        @Override
        public StateDefiner<T, S> then(Consumer<T> action) {
            if (currentWhen != null) {
                // A null type sends the action to the updated row itself, after its new values
                // have been copied in.
                currentWhen.thenList.add(new Then(null, action, null, null));
            }
            return this;
        }

        @Override
        public ForwardStateDefiner<T, S> then(BiConsumer<T, S> action) {
            if (currentWhen != null) {
                // The action gets the updated row and the state it had before this update.
                currentWhen.thenList.add(new Then(null, null, null, null, (BiConsumer) action));
            }
            return this;
        }

        @Override
        public Builder commit() {
            // Closes the open rule. A second commit adds nothing, because currentWhen is now null.
            if (currentWhen != null) {
                whenList.add(currentWhen);
                currentWhen = null;
            }
            if (builder == null || builder.get() == null) {
                return null;
            }
            // Registers under the entity class, replacing any definer committed earlier for the
            // same class in this builder.
            builder.get().stateDefines.put(type, this);
            return builder.get();
        }
    }

    /**
     * Accumulates mappers, relations, the locker and state definers; build copies them into a new
     * machine. Call type(...) for a class before statesDefine for it, because statesDefine reads
     * the mapper at that moment.
     */
    public static class Builder {
        private final Map<Class<?>, Mapper<?, ?>> mappers = new HashMap<>();
        private final Map<Class<?>, Map<Class<?>, Pair<String, String>>> bindDownstreams = new HashMap<>();
        private final Map<Class<?>, Map<Class<?>, Pair<String, String>>> bindUpstreams = new HashMap<>();
        private final Map<Class<?>, StateDefiner<?, ?>> stateDefines = new HashMap<>();
        private Locker locker;

        /**
         * 定义关联类的操作方式
         */
        public <T, S> Builder type(Class<T> t, Mapper<T, S> mapper) {
            if (t == null || mapper == null) {
                LOGGER.error(String.format("参数不能为空 type(%s, %s)", t, mapper));
            }
            // The pair is stored even when the check above has just logged a null argument.
            this.mappers.put(t, mapper);
            return this;
        }

        /**
         * 描述N1 在查询和更新时的关系
         */
        public <A, B> Builder relation(Class<A> n1, String field1, Class<B> nStar, String fieldStar) {
            // All four arguments are required. If any is null, the call logs an error and records
            // nothing.
            if (n1 == null || field1 == null || nStar == null || fieldStar == null) {
                LOGGER.error(String.format("参数不能为空 bind(%s, %s, %s, %s)", n1, field1, nStar, fieldStar));
                return this;
            }
            // The one-to-many link is stored in both directions, with the field pair swapped.
            // Repeating the call for the same pair of classes overwrites the earlier fields.
            this.bindDownstreams.compute(n1, (k, m) -> {
                if (m == null) {
                    m = new HashMap<>();
                }
                m.put(nStar, Pair.of(field1, fieldStar));
                return m;
            });
            this.bindUpstreams.compute(nStar, (k, m) -> {
                if (m == null) {
                    m = new HashMap<>();
                }
                m.put(n1, Pair.of(fieldStar, field1));
                return m;
            });
            return this;
        }

        /**
         * 锁
         */
        public Builder locker(Locker locker) {
            this.locker = locker;
            return this;
        }

        /**
         * 定义状态，方便流转
         */
        public <T, S> StateDefiner<T, S> statesDefine(Class<T> type, String stateField, Class<S> stateType) {
            if (type == null || stateField == null || stateType == null) {
                LOGGER.error(String.format("参数不能为空 states(%s, %s, %s)", type, stateField, stateType));
                // Returns a definer with no type or mapper, so that a fluent chain can still
                // continue.
                return new StateDefiner<>(this, null, null, null, null);
            }
            // If type(...) has not been called for this class yet, the mapper is null here.
            final Mapper<T, S> m = (Mapper<T, S>) this.mappers.get(type);
            return new StateDefiner<>(this, type, stateField, stateType, m);
        }

        public JointStateMachine build() {
            // The collected entries are copied into the machine's concurrent maps; the locker is
            // copied as a reference.
            final JointStateMachine jsm = new JointStateMachine();
            jsm.types.putAll(stateDefines);
            jsm.upstreams.putAll(this.bindUpstreams);
            jsm.downstreams.putAll(this.bindDownstreams);
            jsm.locker = this.locker;
            return jsm;
        }
    }

    /**
     * 获取类型对应的状态定义
     */
    public <T, S> StateDefiner<T, S> getStateDefiner(Class<T> type) {
        // Returns null when no definer is registered for the type.
        final StateDefiner<T, S> ret = (StateDefiner<T, S>) this.types.get(type);
        return ret;
    }

    /**
     * (修改更新)类型对应的状态定义
     */
    public <T, S> StateDefiner<T, S> putStateDefiner(Class<T> type, StateDefiner<T, S> definer) {
        // Swaps the rules of a live machine and returns the previous definer, or null if there was
        // none.
        StateDefiner<T, S> ret = (StateDefiner<T, S>) this.types.put(type, definer);
        return ret;
    }


    /**
     * 描述一对多的查询和更新关系
     */
    public <A, B> void relation(Class<A> n1, String field1, Class<B> nStar, String fieldStar) {
        // Same checks and two-way storage as Builder.relation, applied to the live maps. compute
        // on the concurrent maps updates each outer key atomically.
        if (n1 == null || field1 == null || nStar == null || fieldStar == null) {
            LOGGER.error(String.format("参数不能为空 bind(%s, %s, %s, %s)", n1, field1, nStar, fieldStar));
            return;
        }
        this.downstreams.compute(n1, (k, m) -> {
            if (m == null) {
                m = new HashMap<>();
            }
            m.put(nStar, Pair.of(field1, fieldStar));
            return m;
        });
        this.upstreams.compute(nStar, (k, m) -> {
            if (m == null) {
                m = new HashMap<>();
            }
            m.put(n1, Pair.of(fieldStar, field1));
            return m;
        });
    }

    /**
     * 更新
     *
     * @param fieldValues 传入条件，不超过10个时尝试加锁
     * @param nextState   下一个状态
     * @param fields      字段信息
     * @return 影响行数
     */
    public <T, S> int update(Class<T> type, String field, List<? extends Object> fieldValues, S nextState, Map<String, Object> fields) {
        // Loads the rows whose field is in fieldValues through list, so dead-end rows and null
        // values are dropped, then runs the public list update. A blank field or an empty value
        // list writes nothing.
        if (type == null || StringUtils.isBlank(field) || CollectionUtils.isEmpty(fieldValues)) {
            return 0;
        }
        // There is nothing to write when neither a new state nor any field is given.
        if (nextState == null && MapUtils.isEmpty(fields)) {
            return 0;
        }
        List<String> lockedKeys = new ArrayList<>();
        try {
            // Locks only when a locker is set and there are at most 10 values. Keys look like
            // "Order_id_42" and are sorted, so calls with overlapping values take their locks in
            // the same order.
            if (locker != null && fieldValues.size() <= 10) {
                final List<String> keys = fieldValues.stream().map(v -> String.format("%s_%s_%s", type.getSimpleName(), field, v))
                        .sorted()
                        .collect(Collectors.toList());
                // If a lock attempt throws, the warning is logged and the update still runs,
                // holding only the keys locked so far.
                try {
                    for (final String key : keys) {
                        locker.tryLock(type, key);
                        lockedKeys.add(key);
                    }
                } catch (Exception e) {
                    LOGGER.warn("获取锁异常", e);
                }
            }
            return update(type, list(type, field, fieldValues), nextState, fields);
        } finally {
            // Releases exactly the keys that were recorded as locked.
            if (locker != null && !lockedKeys.isEmpty()) {
                for (final String key : lockedKeys) {
                    locker.unlock(type, key);
                }
            }
        }
    }

    /**
     * 更新
     *
     * @param list      需要更新的数据
     * @param nextState 下一个状态
     * @param fields    字段信息
     * @return 影响行数
     */
    public <T, S> int update(Class<T> type, List<T> list, S nextState, Map<String, Object> fields) {
        // Public entry point. It starts an empty set of visited rows for the cascade and clears
        // this thread's query cache afterwards, even when the update throws.
        try {
            return update(type, list, nextState, fields, new HashSet<>());
        } finally {
            CACHE.remove();
        }
    }

    /**
     * 更新
     *
     * @param list         需要更新的数据
     * @param nextState    下一个状态
     * @param fields       字段信息
     * @param updatedModel 已更新的模型
     * @return 影响行数
     */
    private <T, S> int update(Class<T> type, List<T> list, S nextState, Map<String, Object> fields, Set<Pair<Class<?>, Object>> updatedModel) {
        // Core update. It validates transitions, writes the new values, runs forward and backward
        // rules, writes any extra changes on this type and recurses into related types.
        // updatedModel is shared across the recursion.
        if (type == null || CollectionUtils.isEmpty(list)) {
            return 0;
        }
        if (nextState == null && MapUtils.isEmpty(fields)) {
            return 0;
        }
        final StateDefiner<T, S> define = (StateDefiner<T, S>) this.types.get(type);
        if (define == null) {
            return 0;
        }
        // When no state is passed, the state entry in fields, if present, is used as the new
        // state.
        if (nextState == null && !MapUtils.isEmpty(fields)) {
            nextState = (S) fields.get(define.stateField);
        }
        final S next = nextState;
        // A state of the wrong class is logged and the whole call returns 0 without writing.
        if (next != null && !define.stateType.isInstance(next)) {
            LOGGER.error("类型 {} 不允许状态从 {} 变为 {}。", next, define.type.getSimpleName(), define.stateType);
            return 0;
        }
        // 终结状态，不再允许改变状态
        list = list.stream().filter(e -> {
            // Drops rows that are already in the dead-end state. With deadEnd(CLOSED) and rows in
            // OPEN and CLOSED, only the OPEN row goes on.
            final Object s = toMap(e).get(define.stateField);
            return s == null || define.deadEndState == null || !Objects.equals(define.deadEndState, s);
        }).collect(Collectors.toList());
        if (list.isEmpty()) {
            return 0;
        }

        // 当前要更新的字段
        Map<String, Object> updates = fields == null ? new HashMap<>() : new HashMap<>(fields);
        // After this the updates map carries exactly the new state, or no state entry when next is
        // null.
        if (next != null) {
            updates.put(define.stateField, next);
        } else {
            updates.remove(define.stateField);
        }

        // Snapshots of each row taken before any change. Later steps read join values, the
        // previous state and diff baselines from them.
        List<Map<String, Object>> originals = new ArrayList<>(list.size());
        for (final T entity : list) {
            Map<String, Object> original = toMap(entity);
            final Object prev = original.get(define.stateField);
            // Checked only when the state really changes. Every forward rule whose when matches
            // next must accept prev. With when(SHIPPED).constrainFrom(PAID), a row in CREATED
            // moving to SHIPPED throws "070262"; forward rules with no constraint accept any prev.
            if (prev != null && next != null && !Objects.equals(prev, next)) {
                // 检查状态流转是否正确
                if (!define.whenList.stream()
                        .filter(w -> !w.isBackward && w.stateTest.test(next))
                        .allMatch(w -> w.previousStateConstrain.test(prev))) {
                    // Thrown before mapper.update, so nothing is written. Rows earlier in the list
                    // have already been changed in memory.
                    throw OdyExceptionFactory.businessException("070262", define.type.getSimpleName(), prev, next);
                }
            }
            // 更新for循环体内变量
            Map<String, Object> updated = new HashMap<>(original);
            // Merges the new values over the snapshot. This entity then has the new state for the
            // rules below.
            updated.putAll(updates);
            // Copies the merged values back into the caller's entity through a fastjson round
            // trip, so consumers and the caller see the new state.
            BeanUtils.copyProperties(new JSONObject(updated).toJavaObject(type), entity);
            originals.add(original);
            // Marks this row as visited, so a cascade coming back to this type skips it.
            updatedModel.add(Pair.of(type, original.get(define.mapper.idField())));
        }

        // The first write, of the requested fields only, for the whole filtered batch. Its count
        // is what this method returns; later writes are not counted.
        final int n = define.mapper.updateWithCache(list, updates, type, define.stateField, define.reversalState);
        try {
            // One timestamp for every date that the cascade sets near now.
            final Date now = new Date();
            // (数据，更新字段)
            Map<Class<?>, List<Pair<Object, Map<String, Object>>>> followUps = new HashMap<>();
            // Changes that self actions made to the rows of this type, written after the rules
            // have run.
            List<Pair<Object, Map<String, Object>>> selfUps = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                final T entity = list.get(i);
                final Map<String, Object> original = originals.get(i);
                // Every row is run through every rule, in definition order.
                for (final When<T, ?> when : define.whenList) {
                    if (when.isBackward) {
                        // 模拟被join的表去做相关表的更新，保证数据的一致性
                        for (Then<Object> then : when.thenList) {
                            // A backward rule first checks the updated row's new state. For
                            // example, whenAll(DONE) on an item only goes on when that item is now
                            // DONE.
                            if (!when.stateTest.test(toMap(entity).get(define.stateField))) {
                                continue;
                            }
                            // 查对应的from关系，反向关联到原始表
                            final Pair<String, String> joinFields = Optional.of(this.upstreams)
                                    .map(m -> m.get(type))
                                    .map(m -> m.get(then.type))
                                    .orElse(null);
                            // Uses upstreams[type][then.type], i.e. (field on this type, field on
                            // the related type). Without such a relation the action is logged and
                            // skipped.
                            if (joinFields == null) {
                                LOGGER.warn(String.format("没有从 %s 逆向关联 %s 的配置", type.getSimpleName(), then.type.getSimpleName()));
                                continue;
                            }
                            // The join value comes from the pre-update snapshot.
                            final Object joinValue = original.get(joinFields.getLeft());
                            // A null join value, or one whose string form has at most one
                            // character, skips the action. For example 7 skips and 42 goes on.
                            if (joinValue == null || joinValue.toString().length() <= 1) {
                                continue;
                            }
                            // 查出原始表的数据
                            final List<T> siblings = list(type, joinFields.getLeft(), ImmutableList.of(joinValue)).stream().filter(when.preFilter)
                                    .collect(Collectors.toList());
                            // Siblings are all rows of this type with the same join value that
                            // pass preFilter, read through the cache, so the row just updated
                            // shows its new state. A single sibling with a null state cancels the
                            // action.
                            if (siblings.stream().anyMatch(e -> e == null || toMap(e).get(define.stateField) == null)) {
                                continue;
                            }
                            // 判断当前修改对象被关联表状况是否匹配
                            final Map<Object, Long> stateCount = siblings.stream().collect(
                                    Collectors.groupingBy(e -> toMap(e).get(define.stateField), Collectors.counting()));
                            // Skip rules, traced with sibling states {DONE: 2, CANCELLED: 1}.
                            // WHEN_ALL(DONE) skips because two distinct states exist.
                            // WHEN_ALL_IN(DONE, CANCELLED) goes on. WHEN_ANY(CANCELLED) goes on.
                            // With no siblings, WHEN_ALL goes on, since an empty stream passes
                            // allMatch, while the other two modes skip.
                            if (
                                    // 目标表全部数据等于当前状态
                                    BackwardMode.WHEN_ALL.equals(when.backwardMode)
                                            && (stateCount.size() > 1 || !stateCount.keySet().stream().allMatch(when.stateTest))
                                            || BackwardMode.WHEN_ALL_IN.equals(when.backwardMode)
                                            // 目标表全部状态在当前状态内
                                            && (siblings.isEmpty() || !stateCount.keySet().stream().allMatch(when.stateTest))
                                            || BackwardMode.WHEN_ANY.equals(when.backwardMode)
                                            // 目标表任意状态等于当前状态
                                            && (siblings.isEmpty() || stateCount.keySet().stream().noneMatch(when.stateTest))) {
                                continue;
                            }
                            // 查出关联表的相关行对象，往下调用
                            final List<Object> upList = list(then.type, joinFields.getRight(), ImmutableList.of(joinValue));
                            // Snapshots of the related rows are taken before the consumer changes
                            // them; the diff below compares against these.
                            List<Map<String, Object>> upOriginals = upList.stream().map(JointStateMachine::toMap).collect(Collectors.toList());
                            // When no related row is found, the action does nothing.
                            if (upList.isEmpty()) {
                                continue;
                            }
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.info(String.format("从 %s 关联到 %s", type.getSimpleName(), then.type.getSimpleName()));
                            }
                            //更新关联表、本表其它字段
                            if (then.consumer != null) {
                                // consumer: each related row is changed on its own.
                                upList.stream().forEach(then.consumer);
                            } else if (then.entityConsumer != null) {
                                // entityConsumer gets the first sibling. Siblings can only be
                                // empty under WHEN_ALL, and then the updated row is passed
                                // instead.
                                if (CollectionUtils.isNotEmpty(siblings)) {
                                    upList.stream().forEach(c -> then.entityConsumer.accept(c, siblings.get(0)));
                                } else {
                                    upList.stream().forEach(c -> then.entityConsumer.accept(c, entity));
                                }
                            } else if (then.listConsumer != null) {
                                // listConsumer gets the full sibling list, or a list holding only
                                // the updated row when there are no siblings.
                                if (CollectionUtils.isNotEmpty(siblings)) {
                                    upList.stream().forEach(c -> then.listConsumer.accept(c, siblings));
                                } else {
                                    upList.stream().forEach(c -> then.listConsumer.accept(c, ImmutableList.of(entity)));
                                }
                            } else {
                                continue;
                            }
                            // 判断后续表更新的值和DB比较，过滤更新的字段，减少sql的数量，并生成统一的更新时间
                            for (int j = 0; j < upList.size(); j++) {
                                // Keeps only the fields that the consumer changed on each related
                                // row, so unchanged rows produce no write.
                                final Map<String, Object> ups = calcUpdates(upList.get(j), null, upOriginals.get(j), now);
                                if (!ups.isEmpty()) {
                                    // The entity that is queued is rebuilt from the snapshot. It
                                    // still carries the stored values, and the nested update
                                    // applies ups to it and diffs against it.
                                    final Object upEntity = new JSONObject(upOriginals.get(j)).toJavaObject(then.type);
                                    followUps.compute(then.type, (k, l) -> {
                                        if (l == null) {
                                            l = new ArrayList<>();
                                        }
                                        l.add(Pair.of(upEntity, ups));
                                        return l;
                                    });
                                }
                            }
                        }
                        // Backward rules never fall through to the forward section.
                        continue;
                    }
                    // 消费
                    if (when.stateTest.test(next) && when.preFilter.test(entity)) {
                        // A forward rule runs when the new state matches and the row passes
                        // preFilter. With next null, only rules declared with no states match.
                        for (final Then<Object> then : when.thenList) {
                            // 更新后状态下，更新自己/自己表
                            if (then.type == null) {
                                // Actions on the row itself change it in memory. The diff after
                                // the rule loop picks those changes up for the second write on
                                // this type.
                                if (then.stateConsumer != null) {
                                    then.stateConsumer.accept(entity, original.get(define.stateField));
                                } else {
                                    then.consumer.accept(entity);
                                }
                                continue;
                            }
                            // 正向关联
                            // 从正向关联表中查出对象，然后更新关联表的对应记录
                            Pair<String, String> joinFields = Optional.of(this.downstreams).map(m -> m.get(type)).map(m -> m.get(then.type)).orElse(null);
                            // Uses downstreams[type][then.type]. Without a relation, the action is
                            // logged and skipped.
                            if (joinFields == null) {
                                LOGGER.warn(String.format("没有从 %s 正向关联 %s 的配置", type.getSimpleName(), then.type.getSimpleName()));
                                continue;
                            }
                            final Object joinValue = original.get(joinFields.getLeft());
                            // Same join-value rule as the backward path: null or one-character
                            // values skip.
                            if (joinValue == null || joinValue.toString().length() <= 1) {
                                continue;
                            }
                            // 按照关联字段查出下游对象
                            final List<Object> downList = list(then.type, joinFields.getRight(), ImmutableList.of(joinValue));
                            // Snapshots of the downstream rows, taken before the consumer changes
                            // them.
                            List<Map<String, Object>> downOriginals = downList.stream().map(JointStateMachine::toMap).collect(Collectors.toList());
                            if (downList.isEmpty()) {
                                continue;
                            }
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.info(String.format("从 %s 关联到 %s", type.getSimpleName(), then.type.getSimpleName()));
                            }
                            // 调用外部的消费方法
                            if (then.consumer != null) {
                                downList.stream().forEach(then.consumer);
                            } else if (then.entityConsumer != null) {
                                // The action gets each downstream row and the updated row. Forward
                                // rules only run consumer or entityConsumer actions; no other
                                // action kind is run here.
                                downList.stream().forEach(c -> then.entityConsumer.accept(c, entity));
                            } else {
                                continue;
                            }
                            // 判断需要更新的字段，减少sql的数量
                            for (int j = 0; j < downList.size(); j++) {
                                // Same diff as in the backward path: only the fields the consumer
                                // changed are queued for each downstream row.
                                final Map<String, Object> ups = calcUpdates(downList.get(j), null, downOriginals.get(j), now);
                                if (!ups.isEmpty()) {
                                    final Object downEntity = new JSONObject(downOriginals.get(j)).toJavaObject(then.type);
                                    followUps.compute(then.type, (k, l) -> {
                                        if (l == null) {
                                            l = new ArrayList<>();
                                        }
                                        l.add(Pair.of(downEntity, ups));
                                        return l;
                                    });
                                }
                            }
                        }
                    }
                }
                // 建立self的更新信息
                final Map<String, Object> ups = calcUpdates(entity, updates, original, now);
                // The baseline is updates laid over the snapshot, so fields already written by the
                // first mapper call only count if self actions changed them again. Example:
                // updates {state: PAID} and a self action that sets paidAt give ups {paidAt}.
                if (!ups.isEmpty()) {
                    selfUps.add(Pair.of(entity, ups));
                }
            }
            if (!selfUps.isEmpty()) {
                // Rows with identical change maps that sit next to each other are written
                // together.
                final List<Pair<List<Object>, Map<String, Object>>> ups = mergeUpdates(selfUps, null);
                // 更新本表
                for (final Pair<List<Object>, Map<String, Object>> up : ups) {
                    final List<T> es = (List<T>) (List<?>) up.getLeft();
                    // Second write on this type, through the same mapper, which also patches the
                    // cache.
                    define.mapper.updateWithCache(es, up.getRight(), type, define.stateField, define.reversalState);
                }
            }

            if (!followUps.isEmpty()) {
                for (final Map.Entry<Class<?>, List<Pair<Object, Map<String, Object>>>> e : followUps.entrySet()) {
                    // A related type with no definer makes the recursive update return 0, so its
                    // queued changes are not written.
                    final StateDefiner<?, ?> followDef = types.get(e.getKey());
                    final List<Pair<List<Object>, Map<String, Object>>> ups = mergeUpdates(e.getValue(),
                            de -> followDef == null || !updatedModel.contains(Pair.of(e.getKey(), toMap(de).get(followDef.mapper.idField()))));
                    for (final Pair<List<Object>, Map<String, Object>> up : ups) {
                        // A state field among the changes becomes the new state for the related
                        // rows, so their own transition checks and rules run.
                        final Object followState = followDef == null ? null : up.getRight().get(followDef.stateField);
                        Class<Object> followType = (Class<Object>) e.getKey();
                        LOGGER.info(String.format("从 %s 关联更新 %s", type.getSimpleName(), followType.getSimpleName()));
                        // Recursion shares updatedModel and this thread's cache.
                        JointStateMachine.this.update(followType, up.getLeft(), followState, up.getRight(), updatedModel);
                    }
                }
            }
        } catch (Exception e) {
            // Logged and rethrown, so a failure in the cascade reaches the caller.
            LOGGER.error("关联处理时错误："+e.getMessage(),e);
            throw e;
        }

        // Counts only the rows of the first write for this type.
        return n;
    }

    /**
     * Drops null values, needs a registered definer, reads through the thread cache and hides
     * dead-end rows. It returns an empty list rather than null.
     */
    private <T> List<T> list(Class<T> type, String field, List<? extends Object> values) {
        if (values == null) {
            return Collections.emptyList();
        }
        values = values.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (values.isEmpty()) {
            return Collections.emptyList();
        }
        final StateDefiner<T, ?> define = (StateDefiner<T, ?>) this.types.get(type);
        if (define == null) {
            return Collections.emptyList();
        }
        final List<T> ret = define.mapper.listByFieldWithCache(field, values, type);
        return ret == null ? Collections.emptyList() : ret.stream().filter(e -> {
            final Object s = toMap(e).get(define.stateField);
            return s == null || define.deadEndState == null || !Objects.equals(define.deadEndState, s);
        }).collect(Collectors.toList());
    }

    /**
     * 合并数据库的连续更新，减少更新次数
     */
    private static List<Pair<List<Object>, Map<String, Object>>> mergeUpdates(
            List<Pair<Object, Map<String, Object>>> ups, Predicate<Object> shouldUpdate) {
        // Filters first, then groups only adjacent entries with equal change maps.
        // [(a,{s:1}),(b,{s:1}),(c,{s:2}),(d,{s:1})] becomes
        // [([a,b],{s:1}),([c],{s:2}),([d],{s:1})].
        ups = ups == null ? null : ups.stream().filter(up -> shouldUpdate == null || shouldUpdate.test(up.getLeft()))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ups)) {
            return Collections.emptyList();
        }
        final List<Pair<List<Object>, Map<String, Object>>> ret = new ArrayList<>();
        // The first entry always opens the first group, and is safe to read because the list is
        // not empty here.
        ret.add(Pair.of(new ArrayList<>(), ups.get(0).getRight()));
        ret.get(0).getLeft().add(ups.get(0).getLeft());
        for (int i = 1; i < ups.size(); i++) {
            final Map<String, Object> tLast = ret.get(ret.size() - 1).getRight();
            if (!tLast.equals(ups.get(i).getRight())) {
                ret.add(Pair.of(new ArrayList<>(), ups.get(i).getRight()));
            }
            ret.get(ret.size() - 1).getLeft().add(ups.get(i).getLeft());
        }
        return ret;
    }

    /**
     * 计算与数据库值不同的字段，对于可变的时间字段做变化检查
     */
    private static Map<String, Object> calcUpdates(Object current, Map<String, Object> updates, Map<String, Object> original, final Date now) {
        // A field is kept when its current value is non-null and differs from the baseline, so a
        // field set to null is never written. A date within 30 seconds of now becomes the shared
        // now: a time set 200 ms ago is stored as now, while one from an hour ago is stored as it
        // is.
        Map<String, Object> ups = new HashMap<>();
        for (final Map.Entry<String, Object> ce : toMap(current).entrySet()) {
            // The baseline comes from updates when that map has the key; otherwise it is the
            // original value.
            final Object dbValue = (updates != null ? updates : Collections.emptyMap()).getOrDefault(ce.getKey(), original.get(ce.getKey()));
            if (ce.getValue() != null && !Objects.equals(ce.getValue(), dbValue)) {
                if (ce.getValue() instanceof Date && Math.abs(now.getTime() - ((Date) ce.getValue()).getTime()) < 30000) {
                    // 更新时间按照30秒有效量，在时间上有变化时统一处理
                    ups.put(ce.getKey(), now);
                } else {
                    ups.put(ce.getKey(), ce.getValue());
                }
            }
        }
        return ups;
    }

    /**
     * 对象转map
     *
     * @param obj 源对象
     * @return map
     */
    public static Map<String, Object> toMap(Object obj) {
        // Converts through fastjson and drops null-valued entries, so get returns null both for
        // missing and for null fields. A null object gives an empty map.
        if (obj == null) {
            return Collections.emptyMap();
        }
        return ((JSONObject) JSON.toJSON(obj)).entrySet().stream()
                .filter(e -> e != null && e.getValue() != null)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> b));
    }
}
