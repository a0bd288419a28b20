// Stand-in for the maker's data framework: query param bound to an entity class, with alias, joins and EXISTS sub-queries (not served by any registry).
package com.calvatro.db.mybatis;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 实体查询参数：entityClass 决定选择的字段和结果类型；alias 为表别名（可为空）
 */
public class EntityQueryParam<E> extends QueryParam<E> {

    private static final long serialVersionUID = 1L;

    private final Class<E> entityClass;
    private final String alias;
    private final List<AbstractSubQueryParam> joinParams = new ArrayList<>();
    private final List<AbstractSubQueryParam> existParams = new ArrayList<>();
    private final List<AbstractSubQueryParam> subQueryParams = new ArrayList<>();

    public EntityQueryParam(Class<E> entityClass) {
        this(entityClass, null);
    }

    public EntityQueryParam(Class<E> entityClass, String alias) {
        this.entityClass = entityClass;
        this.alias = alias;
    }

    public Class<E> getEntityClass() {
        return entityClass;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * INNER JOIN 另一实体的表；之后用 on(...) 给出连接字段
     */
    public AbstractSubQueryParam.JoinParam join(EntityQueryParam<?> joinParam) {
        AbstractSubQueryParam.JoinParam p = new AbstractSubQueryParam.JoinParam(this, joinParam);
        joinParams.add(p);
        return p;
    }

    /**
     * LEFT JOIN 另一实体的表；之后用 on(...) 给出连接字段
     */
    public AbstractSubQueryParam.JoinParam leftJoin(EntityQueryParam<?> joinParam) {
        AbstractSubQueryParam.JoinParam p = new AbstractSubQueryParam.JoinParam(this, joinParam, true);
        joinParams.add(p);
        return p;
    }

    /**
     * AND NOT EXISTS (SELECT ... FROM 子查询实体的表 WHERE 子查询条件)
     */
    public AbstractSubQueryParam.ExistParam notExists(EntityQueryParam<?> subParam) {
        AbstractSubQueryParam.ExistParam p = new AbstractSubQueryParam.ExistParam(this, subParam, false);
        existParams.add(p);
        return p;
    }

    /**
     * 排除实体父类声明的字段，except 中的除外
     */
    public EntityQueryParam<E> excludeParentFieldsWithExcept(String... except) {
        Set<String> keep = new HashSet<>(Arrays.asList(except));
        for (Class<?> c = entityClass.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !keep.contains(f.getName())) {
                    excludeFields.add(f.getName());
                }
            }
        }
        return this;
    }

    public List<AbstractSubQueryParam> getJoinParams() {
        return joinParams;
    }

    public List<AbstractSubQueryParam> getExistParams() {
        return existParams;
    }

    public List<AbstractSubQueryParam> getSubQueryParams() {
        return subQueryParams;
    }

    @Override
    public EntityQueryParam<E> addFilter(Filter filter) {
        super.addFilter(filter);
        return this;
    }

    @Override
    public EntityQueryParam<E> eq(String field, Object value) {
        super.eq(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> neq(String field, Object value) {
        super.neq(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> gt(String field, Object value) {
        super.gt(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> gte(String field, Object value) {
        super.gte(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> lt(String field, Object value) {
        super.lt(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> lte(String field, Object value) {
        super.lte(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> in(String field, Object values) {
        super.in(field, values);
        return this;
    }

    @Override
    public EntityQueryParam<E> notIn(String field, Object values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public EntityQueryParam<E> like(String field, Object value) {
        super.like(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> in(String field, Object first, Object second, Object... more) {
        super.in(field, first, second, more);
        return this;
    }

    @Override
    public EntityQueryParam<E> notIn(String field, Object first, Object second, Object... more) {
        super.notIn(field, first, second, more);
        return this;
    }

    @Override
    public EntityQueryParam<E> likePrefix(String field, Object value) {
        super.likePrefix(field, value);
        return this;
    }

    @Override
    public EntityQueryParam<E> bt(String field, Object from, Object to) {
        super.bt(field, from, to);
        return this;
    }

    @Override
    public EntityQueryParam<E> or() {
        super.or();
        return this;
    }

    @Override
    public EntityQueryParam<E> and() {
        super.and();
        return this;
    }

    @Override
    public EntityQueryParam<E> nvl(String field) {
        super.nvl(field);
        return this;
    }

    @Override
    public EntityQueryParam<E> notNvl(String field) {
        super.notNvl(field);
        return this;
    }

    @Override
    public EntityQueryParam<E> leftBracket() {
        super.leftBracket();
        return this;
    }

    @Override
    public EntityQueryParam<E> rightBracket() {
        super.rightBracket();
        return this;
    }

    @Override
    public EntityQueryParam<E> orBracket(Filter... orFilters) {
        super.orBracket(orFilters);
        return this;
    }

    @Override
    public EntityQueryParam<E> filterField(String field, Filter.Operator operator, String otherField) {
        super.filterField(field, operator, otherField);
        return this;
    }

    @Override
    public EntityQueryParam<E> fromFilterParam(AbstractFilterParam<?> filterParam) {
        super.fromFilterParam(filterParam);
        return this;
    }

    @Override
    public EntityQueryParam<E> withSkipNullValueFilter(boolean skipNullValueFilter) {
        super.withSkipNullValueFilter(skipNullValueFilter);
        return this;
    }

    @Override
    public EntityQueryParam<E> selects(String... fields) {
        super.selects(fields);
        return this;
    }

    @Override
    public EntityQueryParam<E> select(String... fields) {
        super.select(fields);
        return this;
    }

    @Override
    public EntityQueryParam<E> select(String field, String alias) {
        super.select(field, alias);
        return this;
    }

    @Override
    public EntityQueryParam<E> selectAll() {
        super.selectAll();
        return this;
    }

    @Override
    public EntityQueryParam<E> excludeClassFields(Class<?> clazz) {
        super.excludeClassFields(clazz);
        return this;
    }

    @Override
    public EntityQueryParam<E> excludeClassFieldsWithExcept(Class<?> clazz, String[] except) {
        super.excludeClassFieldsWithExcept(clazz, except);
        return this;
    }

    @Override
    public EntityQueryParam<E> selectAllWithExcludes(String... fields) {
        super.selectAllWithExcludes(fields);
        return this;
    }

    @Override
    public EntityQueryParam<E> excludeSelectFields(String... fields) {
        super.excludeSelectFields(fields);
        return this;
    }

    @Override
    public EntityQueryParam<E> distinct() {
        super.distinct();
        return this;
    }

    @Override
    public EntityQueryParam<E> distinct(boolean distinct) {
        super.distinct(distinct);
        return this;
    }

    @Override
    public EntityQueryParam<E> asc(String field) {
        super.asc(field);
        return this;
    }

    @Override
    public EntityQueryParam<E> desc(String field) {
        super.desc(field);
        return this;
    }

    @Override
    public EntityQueryParam<E> having(String havingSql) {
        super.having(havingSql);
        return this;
    }

    @Override
    public EntityQueryParam<E> groupBy(String... fields) {
        super.groupBy(fields);
        return this;
    }

    @Override
    public EntityQueryParam<E> withSelectAsAlias() {
        super.withSelectAsAlias();
        return this;
    }

    @Override
    public EntityQueryParam<E> withPrefix(String prefix) {
        super.withPrefix(prefix);
        return this;
    }

    @Override
    public EntityQueryParam<E> page(int page, int limit) {
        super.page(page, limit);
        return this;
    }
}
