// Stand-in for the maker's project framework: turns query arguments (a "filters" map) into a query param (not served by any registry).
package com.calvatro.project.query;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * 由查询参数对象（QueryArgs 或任何有 filters 属性的对象）生成查询条件：
 * 每个 filters 项为 字段 = 值，集合/数组值为 IN；null 与空白字符串跳过；QueryArgs 的 sort 项依次排序
 */
public class QueryParamBuilder {

    private final Map<String, Object> filters;

    private List<Map<String, Object>> sort;

    @SuppressWarnings("unchecked")
    public QueryParamBuilder(Object args) {
        Map<String, Object> f = null;
        if (args instanceof QueryArgs) {
            f = ((QueryArgs) args).getFilters();
            sort = ((QueryArgs) args).getSort();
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
                // 只接受字段名（不接受表达式）
                if (v == null || (v instanceof CharSequence && v.toString().trim().isEmpty()) || !isField(e.getKey())) {
                    continue;
                }
                if (v instanceof Collection || v.getClass().isArray()) {
                    param.in(e.getKey(), v);
                } else {
                    param.eq(e.getKey(), v);
                }
            }
        }
        if (sort != null) {
            for (Map<String, Object> s : sort) {
                if (s != null && s.get("field") != null && isField(s.get("field").toString())) {
                    if (Boolean.FALSE.equals(s.get("asc"))) {
                        param.desc(s.get("field").toString());
                    } else {
                        param.asc(s.get("field").toString());
                    }
                }
            }
        }
        return param;
    }

    private static boolean isField(String name) {
        return name != null && name.matches("[A-Za-z_][A-Za-z0-9_.]*");
    }
}
