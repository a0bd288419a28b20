// Stand-in for the maker's data framework: simple SELECT builder of the JDBC DAO (not served by any registry).
package com.calvatro.db.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * JdbcDao 的查询：from(实体类) 或 fromCustom(" from 表")，select/max 选择列，eq/in 条件（值为 ? 参数）
 */
public class Query {

    private Class<?> entityClass;
    private String customFrom;
    private final List<String[]> selects = new ArrayList<>();
    private final List<Object[]> conditions = new ArrayList<>();
    private Class<?> resultType;

    public Query from(Class<?> entityClass) {
        this.entityClass = entityClass;
        return this;
    }

    /**
     * @param fromClause 如 " from sql_versions"
     */
    public Query fromCustom(String fromClause) {
        this.customFrom = fromClause;
        return this;
    }

    public Query select(String... fields) {
        for (String f : fields) {
            selects.add(new String[]{f, null, null});
        }
        return this;
    }

    /**
     * max(field) as alias
     */
    public Query max(String field, String alias) {
        selects.add(new String[]{field, alias, "MAX"});
        return this;
    }

    public Query eq(String field, Object value) {
        conditions.add(new Object[]{field, "=", value});
        return this;
    }

    public Query in(String field, Object values) {
        List<Object> list = new ArrayList<>();
        if (values instanceof Collection) {
            list.addAll((Collection<?>) values);
        } else if (values instanceof Object[]) {
            list.addAll(Arrays.asList((Object[]) values));
        } else if (values != null) {
            list.add(values);
        }
        conditions.add(new Object[]{field, "IN", list});
        return this;
    }

    public Query setResultType(Class<?> resultType) {
        this.resultType = resultType;
        return this;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public String getCustomFrom() {
        return customFrom;
    }

    public List<String[]> getSelects() {
        return selects;
    }

    public List<Object[]> getConditions() {
        return conditions;
    }

    public Class<?> getResultType() {
        return resultType;
    }
}
