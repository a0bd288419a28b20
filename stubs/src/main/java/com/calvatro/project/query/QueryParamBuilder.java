// Stand-in for the maker's project framework: turns query arguments (a "filters" map) into a query param (not served by any registry).
package com.calvatro.project.query;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;

import java.util.Collection;
import java.util.Map;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * 由查询参数对象（QueryArgs 或任何有 filters 属性的对象）生成查询条件：
 * 每个 filters 项为 字段 = 值，集合/数组值为 IN；null 与空白字符串跳过
 */
public class QueryParamBuilder {

    private final Map<String, Object> filters;

    @SuppressWarnings("unchecked")
    public QueryParamBuilder(Object args) {
        Map<String, Object> f = null;
        if (args instanceof QueryArgs) {
            f = ((QueryArgs) args).getFilters();
        } else if (args != null) {
            MetaObject meta = SystemMetaObject.forObject(args);
            if (meta.hasGetter("filters")) {
                Object v = meta.getValue("filters");
                if (v instanceof Map) {
                    f = (Map<String, Object>) v;
                }
            }
        }
        this.filters = f;
    }

    public <E> EntityQueryParam<E> buildEntityQueryParam(Class<E> entityClass, String alias) {
        return apply(new EntityQueryParam<>(entityClass, alias));
    }

    public QueryParam<?> buildQueryParam() {
        return apply(new QueryParam<>());
    }

    private <P extends AbstractQueryFilterParam<?>> P apply(P param) {
        if (filters != null) {
            for (Map.Entry<String, Object> e : filters.entrySet()) {
                Object v = e.getValue();
                if (v == null || (v instanceof CharSequence && v.toString().trim().isEmpty())) {
                    continue;
                }
                if (v instanceof Collection || v.getClass().isArray()) {
                    param.in(e.getKey(), v);
                } else {
                    param.eq(e.getKey(), v);
                }
            }
        }
        return param;
    }
}
