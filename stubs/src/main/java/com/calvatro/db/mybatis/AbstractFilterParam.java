// Stand-in for the maker's data framework: WHERE-condition part of the query/update params (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 条件参数基类：按调用顺序保存条件，由 MapperProvider 生成 WHERE 子句；值通过 sqlValues 以 #{} 参数传入
 */
public abstract class AbstractFilterParam<T extends AbstractFilterParam<T>> extends LambdaFilterParam implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<Filter> filters = new ArrayList<>();

    // true 时值为 null（或空集合）的条件不参与查询
    protected boolean skipNullValueFilter;

    // 生成 SQL 时绑定的参数值，SQL 中以 #{sqlValues.vN} 引用
    private transient Map<String, Object> sqlValues = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T addFilter(Filter filter) {
        filters.add(filter);
        return self();
    }

    public T eq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.EQ, value));
    }

    public T neq(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.NEQ, value));
    }

    public T gt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GT, value));
    }

    public T gte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.GTE, value));
    }

    public T lt(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LT, value));
    }

    public T lte(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LTE, value));
    }

    public T in(String field, Object values) {
        return addFilter(new Filter(field, Filter.Operator.IN, values));
    }

    public T notIn(String field, Object values) {
        return addFilter(new Filter(field, Filter.Operator.NOT_IN, values));
    }

    /**
     * 包含匹配：%value%
     */
    public T like(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LIKE, value));
    }

    public T nvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.NVL, null));
    }

    public T notNvl(String field) {
        return addFilter(new Filter(field, Filter.Operator.NOT_NVL, null));
    }

    public T leftBracket() {
        return addFilter(Filter.bracket(Filter.Operator.LEFT_BRACKET));
    }

    public T rightBracket() {
        return addFilter(Filter.bracket(Filter.Operator.RIGHT_BRACKET));
    }

    /**
     * (f1 OR f2 OR ...)
     */
    public T orBracket(Filter... orFilters) {
        return addFilter(Filter.orGroup(orFilters));
    }

    /**
     * 字段与另一列比较，如 filterField("orderCode", EQ, "s.order_code")
     */
    public T filterField(String field, Filter.Operator operator, String otherField) {
        return addFilter(Filter.field(field, operator, otherField));
    }

    public T withSkipNullValueFilter(boolean skipNullValueFilter) {
        this.skipNullValueFilter = skipNullValueFilter;
        return self();
    }

    public boolean isSkipNullValueFilter() {
        return skipNullValueFilter;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public Map<String, Object> getSqlValues() {
        if (sqlValues == null) {
            sqlValues = new HashMap<>();
        }
        return sqlValues;
    }

    @Override
    protected void addLambdaFilter(Filter filter) {
        addFilter(filter);
    }

    @Override
    protected void addLambdaOrder(String field, boolean asc) {
        throw new UnsupportedOperationException("order by is not supported on " + getClass().getSimpleName());
    }
}
