// Stand-in for the maker's data framework: getter-reference forms of the query builder methods (not served by any registry).
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件列表，以及以方法引用指定字段的条件/排序。放在不带类型参数的基类里，
 * 这样原始类型（如 new Q()）上也能传方法引用、取得 List&lt;Filter&gt;。
 */
public abstract class LambdaFilterParam {

    protected List<Filter> filters = new ArrayList<>();

    public List<Filter> getFilters() {
        return filters;
    }

    protected abstract void addLambdaFilter(Filter filter);

    protected abstract void addLambdaOrder(String field, boolean asc);

    public <A> QueryParam eq(FieldFunction<A, ?> field, Object value) {
        addLambdaFilter(new Filter(FieldFunction.fieldName(field), Filter.Operator.EQ, value));
        return (QueryParam) this;
    }

    public <A> QueryParam desc(FieldFunction<A, ?> field) {
        addLambdaOrder(FieldFunction.fieldName(field), false);
        return (QueryParam) this;
    }
}
