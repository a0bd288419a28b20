// Stand-in for the maker's data framework: query part (select fields, order, group, paging) of the query params (not served by any registry).
package com.calvatro.db.mybatis;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 查询参数基类：选择字段、排除字段、DISTINCT、GROUP BY、ORDER BY、LIMIT
 */
public abstract class AbstractQueryFilterParam<T extends AbstractQueryFilterParam<T>> extends AbstractFilterParam<T> {

    private static final long serialVersionUID = 1L;

    // null：未指定，按实体全部字段；空集合：本表不选字段
    protected Set<String> selectFields;
    protected Set<String> excludeFields = new LinkedHashSet<>();
    /** 字段 → 结果别名（select(field, alias)） */
    protected final java.util.Map<String, String> selectAliases = new java.util.HashMap<>();
    protected boolean selectDistinct;
    protected boolean selectAsAlias;
    protected final List<String[]> orderBys = new ArrayList<>();
    protected final List<String> groupBys = new ArrayList<>();
    protected Integer offset;
    protected Integer limit;
    protected String prefix = "";
    protected String having;

    protected AbstractQueryFilterParam() {
    }

    protected AbstractQueryFilterParam(String... selectFields) {
        if (selectFields != null && selectFields.length > 0) {
            selects(selectFields);
        }
    }

    /**
     * 选择字段；"id, orderCode" 这样逗号分隔的写法也可以
     */
    public T selects(String... fields) {
        // 不带字段的 selects() 选实体的全部字段
        if (fields == null || fields.length == 0) {
            return selectAll();
        }
        if (selectFields == null) {
            selectFields = new LinkedHashSet<>();
        }
        if (fields != null) {
            for (String f : fields) {
                for (String part : f.split(",")) {
                    if (!part.trim().isEmpty()) {
                        selectFields.add(part.trim());
                    }
                }
            }
        }
        return self();
    }

    public T select(String... fields) {
        return selects(fields);
    }

    /**
     * 选择字段并以 alias 作为结果属性名（SELECT column AS alias）
     */
    public T select(String field, String alias) {
        // 表达式（可含逗号）整体作为一个选择项
        if (selectFields == null) {
            selectFields = new LinkedHashSet<>();
        }
        selectFields.add(field);
        selectAliases.put(field, alias);
        return self();
    }

    public String getSelectAlias(String field) {
        return selectAliases.get(field);
    }

    /**
     * 选择实体的全部字段（仍去掉排除字段）
     */
    public T selectAll() {
        selectFields = null;
        return self();
    }

    /**
     * 排除该类（含父类）声明的全部字段
     */
    public T excludeClassFields(Class<?> clazz) {
        return excludeClassFieldsWithExcept(clazz, new String[0]);
    }

    /**
     * 排除该类（含父类）声明的字段，except 中的除外
     */
    public T excludeClassFieldsWithExcept(Class<?> clazz, String[] except) {
        Set<String> keep = new LinkedHashSet<>(Arrays.asList(except == null ? new String[0] : except));
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !keep.contains(f.getName())) {
                    excludeFields.add(f.getName());
                }
            }
        }
        return self();
    }

    /**
     * 全部字段，fields 除外
     */
    public T selectAllWithExcludes(String... fields) {
        selectAll();
        return excludeSelectFields(fields);
    }

    public T excludeSelectFields(String... fields) {
        excludeFields.addAll(Arrays.asList(fields));
        return self();
    }

    public T distinct() {
        return distinct(true);
    }

    public T distinct(boolean distinct) {
        this.selectDistinct = distinct;
        return self();
    }

    public T asc(String field) {
        orderBys.add(new String[]{field, "ASC"});
        return self();
    }

    public T desc(String field) {
        orderBys.add(new String[]{field, "DESC"});
        return self();
    }

    /**
     * HAVING 子句（调用方给出的 SQL 片段）
     */
    public T having(String havingSql) {
        this.having = havingSql;
        return self();
    }

    public String getHaving() {
        return having;
    }

    public T groupBy(String... fields) {
        groupBys.addAll(Arrays.asList(fields));
        return self();
    }

    /**
     * listForMap 的键用字段名（驼峰）而不是列名
     */
    public T withSelectAsAlias() {
        this.selectAsAlias = true;
        return self();
    }

    /**
     * 表名前缀
     */
    public T withPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        return self();
    }

    /**
     * 第 page 页（从 1 开始），每页 limit 条
     */
    public T page(int page, int limit) {
        this.offset = Math.max(page - 1, 0) * limit;
        this.limit = limit;
        return self();
    }

    public boolean isSelectDistinct() {
        return selectDistinct;
    }

    public boolean isSelectAsAlias() {
        return selectAsAlias;
    }

    public boolean isSelectAllFields() {
        return selectFields == null;
    }

    public String[] getSelectFields() {
        return selectFields == null ? new String[0] : selectFields.toArray(new String[0]);
    }

    public Set<String> getExcludeFields() {
        return excludeFields;
    }

    public List<String[]> getOrderBys() {
        return orderBys;
    }

    public List<String> getGroupBys() {
        return groupBys;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    protected void addLambdaOrder(String field, boolean asc) {
        orderBys.add(new String[]{field, asc ? "ASC" : "DESC"});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AbstractQueryFilterParam<?> p = (AbstractQueryFilterParam<?>) o;
        return filters.equals(p.filters) && java.util.Objects.equals(selectFields, p.selectFields)
                && excludeFields.equals(p.excludeFields) && selectDistinct == p.selectDistinct;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(filters, selectFields, excludeFields, selectDistinct);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{select=" + (selectFields == null ? "*" : selectFields)
                + ", filters=" + filters + ", orderBy=" + orderBys.stream().map(a -> a[0] + " " + a[1]).reduce((a, b) -> a + "," + b).orElse("") + "}";
    }
}
