// Stand-in for the maker's data framework: WHERE-condition part of the query/update params (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 条件参数基类：按调用顺序保存条件，由 MapperProvider 生成 WHERE 子句；值通过 sqlValues 以 #{} 参数传入
 */
public abstract class AbstractFilterParam<T extends AbstractFilterParam<T>> extends LambdaFilterParam implements Serializable {

    private static final long serialVersionUID = 1L;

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

    public T in(String field, Object first, Object second, Object... more) {
        return addFilter(new Filter(field, Filter.Operator.IN, values(first, second, more)));
    }

    public T notIn(String field, Object first, Object second, Object... more) {
        return addFilter(new Filter(field, Filter.Operator.NOT_IN, values(first, second, more)));
    }

    private static java.util.List<Object> values(Object first, Object second, Object... more) {
        java.util.List<Object> list = new java.util.ArrayList<>();
        list.add(first);
        list.add(second);
        if (more != null) {
            list.addAll(java.util.Arrays.asList(more));
        }
        return list;
    }

    /**
     * 前缀匹配：value%
     */
    public T likePrefix(String field, Object value) {
        return addFilter(new Filter(field, Filter.Operator.LIKE_PREFIX, value));
    }

    /**
     * from &lt;= field &lt;= to（null 的一端不限）
     */
    public T bt(String field, Object from, Object to) {
        if (from != null) {
            gte(field, from);
        }
        if (to != null) {
            lte(field, to);
        }
        return self();
    }

    /**
     * 下一个条件与前面的条件用 OR 连接
     */
    public T or() {
        return addFilter(Filter.bracket(Filter.Operator.OR));
    }

    /**
     * 下一个条件与前面的条件用 AND 连接（默认即为 AND）
     */
    public T and() {
        return addFilter(Filter.bracket(Filter.Operator.AND));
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

    /**
     * 复制另一参数的条件
     */
    public T fromFilterParam(AbstractFilterParam<?> filterParam) {
        filters.addAll(filterParam.getFilters());
        skipNullValueFilter = filterParam.isSkipNullValueFilter();
        return self();
    }

    public T withSkipNullValueFilter(boolean skipNullValueFilter) {
        this.skipNullValueFilter = skipNullValueFilter;
        return self();
    }

    public boolean isSkipNullValueFilter() {
        return skipNullValueFilter;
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
