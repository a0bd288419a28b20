// Stand-in for the maker's data framework: update of an entity's fields with conditions (not served by any registry).
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 用实体的值更新：updateFields 为空时更新实体的全部字段（ignoreNull 为 true 时只更新非 null 字段）；
 * 条件来自 eq(...) 等，以及 eqField(...)（值取自实体）
 */
public class UpdateParam<T> extends AbstractFilterParam<UpdateParam<T>> {

    private static final long serialVersionUID = 1L;

    private final T entity;
    private final boolean ignoreNull;
    private final Set<String> updateFields = new LinkedHashSet<>();
    private final List<String> eqFields = new ArrayList<>();

    public UpdateParam(T entity) {
        this(entity, false);
    }

    public UpdateParam(T entity, boolean ignoreNull) {
        this.entity = entity;
        this.ignoreNull = ignoreNull;
    }

    public UpdateParam<T> withUpdateFields(String... fields) {
        updateFields.addAll(Arrays.asList(fields));
        return this;
    }

    /**
     * 条件：字段 = 实体中该字段的值
     */
    public UpdateParam<T> eqField(String field) {
        eqFields.add(field);
        return this;
    }

    public T getEntity() {
        return entity;
    }

    public boolean isIgnoreNull() {
        return ignoreNull;
    }

    public Set<String> getUpdateFields() {
        return updateFields;
    }

    public List<String> getEqFields() {
        return eqFields;
    }

    @Override
    public UpdateParam<T> addFilter(Filter filter) {
        super.addFilter(filter);
        return this;
    }

    @Override
    public UpdateParam<T> eq(String field, Object value) {
        super.eq(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> neq(String field, Object value) {
        super.neq(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> gt(String field, Object value) {
        super.gt(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> gte(String field, Object value) {
        super.gte(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> lt(String field, Object value) {
        super.lt(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> lte(String field, Object value) {
        super.lte(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> in(String field, Object values) {
        super.in(field, values);
        return this;
    }

    @Override
    public UpdateParam<T> notIn(String field, Object values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public UpdateParam<T> like(String field, Object value) {
        super.like(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> in(String field, Object first, Object second, Object... more) {
        super.in(field, first, second, more);
        return this;
    }

    @Override
    public UpdateParam<T> notIn(String field, Object first, Object second, Object... more) {
        super.notIn(field, first, second, more);
        return this;
    }

    @Override
    public UpdateParam<T> likePrefix(String field, Object value) {
        super.likePrefix(field, value);
        return this;
    }

    @Override
    public UpdateParam<T> bt(String field, Object from, Object to) {
        super.bt(field, from, to);
        return this;
    }

    @Override
    public UpdateParam<T> or() {
        super.or();
        return this;
    }

    @Override
    public UpdateParam<T> and() {
        super.and();
        return this;
    }

    @Override
    public UpdateParam<T> nvl(String field) {
        super.nvl(field);
        return this;
    }

    @Override
    public UpdateParam<T> notNvl(String field) {
        super.notNvl(field);
        return this;
    }

    @Override
    public UpdateParam<T> leftBracket() {
        super.leftBracket();
        return this;
    }

    @Override
    public UpdateParam<T> rightBracket() {
        super.rightBracket();
        return this;
    }

    @Override
    public UpdateParam<T> orBracket(Filter... orFilters) {
        super.orBracket(orFilters);
        return this;
    }

    @Override
    public UpdateParam<T> filterField(String field, Filter.Operator operator, String otherField) {
        super.filterField(field, operator, otherField);
        return this;
    }

    @Override
    public UpdateParam<T> fromFilterParam(AbstractFilterParam<?> filterParam) {
        super.fromFilterParam(filterParam);
        return this;
    }

    @Override
    public UpdateParam<T> withSkipNullValueFilter(boolean skipNullValueFilter) {
        super.withSkipNullValueFilter(skipNullValueFilter);
        return this;
    }
}
