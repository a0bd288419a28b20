// Stand-in for the maker's data framework: "UPDATE table SET field = value ... WHERE ..." param (not served by any registry).
package com.calvatro.db.mybatis;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按字段更新：要更新的字段及值 + 条件；表由调用的 mapper/服务决定
 */
public class UpdateFieldParam<T> extends AbstractFilterParam<UpdateFieldParam<T>> {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> updateFields = new LinkedHashMap<>();

    /**
     * @param fieldValues 字段、值交替：("orderStatus", 1060, "updateTime", now)
     */
    public UpdateFieldParam(Object... fieldValues) {
        if (fieldValues != null) {
            if (fieldValues.length % 2 != 0) {
                throw new IllegalArgumentException("field/value pairs expected");
            }
            for (int i = 0; i < fieldValues.length; i += 2) {
                updateFields.put((String) fieldValues[i], fieldValues[i + 1]);
            }
        }
    }

    public UpdateFieldParam<T> update(String field, Object value) {
        updateFields.put(field, value);
        return this;
    }

    public Map<String, Object> getUpdateFields() {
        return updateFields;
    }

    @Override
    public UpdateFieldParam<T> addFilter(Filter filter) {
        super.addFilter(filter);
        return this;
    }

    @Override
    public UpdateFieldParam<T> eq(String field, Object value) {
        super.eq(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> neq(String field, Object value) {
        super.neq(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> gt(String field, Object value) {
        super.gt(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> gte(String field, Object value) {
        super.gte(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> lt(String field, Object value) {
        super.lt(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> lte(String field, Object value) {
        super.lte(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> in(String field, Object values) {
        super.in(field, values);
        return this;
    }

    @Override
    public UpdateFieldParam<T> notIn(String field, Object values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public UpdateFieldParam<T> like(String field, Object value) {
        super.like(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> in(String field, Object first, Object second, Object... more) {
        super.in(field, first, second, more);
        return this;
    }

    @Override
    public UpdateFieldParam<T> notIn(String field, Object first, Object second, Object... more) {
        super.notIn(field, first, second, more);
        return this;
    }

    @Override
    public UpdateFieldParam<T> likePrefix(String field, Object value) {
        super.likePrefix(field, value);
        return this;
    }

    @Override
    public UpdateFieldParam<T> bt(String field, Object from, Object to) {
        super.bt(field, from, to);
        return this;
    }

    @Override
    public UpdateFieldParam<T> or() {
        super.or();
        return this;
    }

    @Override
    public UpdateFieldParam<T> and() {
        super.and();
        return this;
    }

    @Override
    public UpdateFieldParam<T> nvl(String field) {
        super.nvl(field);
        return this;
    }

    @Override
    public UpdateFieldParam<T> notNvl(String field) {
        super.notNvl(field);
        return this;
    }

    @Override
    public UpdateFieldParam<T> leftBracket() {
        super.leftBracket();
        return this;
    }

    @Override
    public UpdateFieldParam<T> rightBracket() {
        super.rightBracket();
        return this;
    }

    @Override
    public UpdateFieldParam<T> orBracket(Filter... orFilters) {
        super.orBracket(orFilters);
        return this;
    }

    @Override
    public UpdateFieldParam<T> filterField(String field, Filter.Operator operator, String otherField) {
        super.filterField(field, operator, otherField);
        return this;
    }

    @Override
    public UpdateFieldParam<T> fromFilterParam(AbstractFilterParam<?> filterParam) {
        super.fromFilterParam(filterParam);
        return this;
    }

    @Override
    public UpdateFieldParam<T> withSkipNullValueFilter(boolean skipNullValueFilter) {
        super.withSkipNullValueFilter(skipNullValueFilter);
        return this;
    }
}
