// Stand-in for the maker's data framework: query param for the generic mapper methods (not served by any registry).
package com.calvatro.db.mybatis;

/**
 * 查询参数；实体类（表）由调用的 mapper 决定
 */
public class QueryParam<E> extends AbstractQueryFilterParam<QueryParam<E>> {

    private static final long serialVersionUID = 1L;

    public QueryParam() {
    }

    /**
     * @param selectFields 选择的字段
     */
    public QueryParam(String... selectFields) {
        super(selectFields);
    }

    @Override
    public QueryParam<E> addFilter(Filter filter) {
        super.addFilter(filter);
        return this;
    }

    @Override
    public QueryParam<E> eq(String field, Object value) {
        super.eq(field, value);
        return this;
    }

    @Override
    public QueryParam<E> neq(String field, Object value) {
        super.neq(field, value);
        return this;
    }

    @Override
    public QueryParam<E> gt(String field, Object value) {
        super.gt(field, value);
        return this;
    }

    @Override
    public QueryParam<E> gte(String field, Object value) {
        super.gte(field, value);
        return this;
    }

    @Override
    public QueryParam<E> lt(String field, Object value) {
        super.lt(field, value);
        return this;
    }

    @Override
    public QueryParam<E> lte(String field, Object value) {
        super.lte(field, value);
        return this;
    }

    @Override
    public QueryParam<E> in(String field, Object values) {
        super.in(field, values);
        return this;
    }

    @Override
    public QueryParam<E> notIn(String field, Object values) {
        super.notIn(field, values);
        return this;
    }

    @Override
    public QueryParam<E> like(String field, Object value) {
        super.like(field, value);
        return this;
    }

    @Override
    public QueryParam<E> in(String field, Object first, Object second, Object... more) {
        super.in(field, first, second, more);
        return this;
    }

    @Override
    public QueryParam<E> notIn(String field, Object first, Object second, Object... more) {
        super.notIn(field, first, second, more);
        return this;
    }

    @Override
    public QueryParam<E> likePrefix(String field, Object value) {
        super.likePrefix(field, value);
        return this;
    }

    @Override
    public QueryParam<E> bt(String field, Object from, Object to) {
        super.bt(field, from, to);
        return this;
    }

    @Override
    public QueryParam<E> or() {
        super.or();
        return this;
    }

    @Override
    public QueryParam<E> and() {
        super.and();
        return this;
    }

    @Override
    public QueryParam<E> nvl(String field) {
        super.nvl(field);
        return this;
    }

    @Override
    public QueryParam<E> notNvl(String field) {
        super.notNvl(field);
        return this;
    }

    @Override
    public QueryParam<E> leftBracket() {
        super.leftBracket();
        return this;
    }

    @Override
    public QueryParam<E> rightBracket() {
        super.rightBracket();
        return this;
    }

    @Override
    public QueryParam<E> orBracket(Filter... orFilters) {
        super.orBracket(orFilters);
        return this;
    }

    @Override
    public QueryParam<E> filterField(String field, Filter.Operator operator, String otherField) {
        super.filterField(field, operator, otherField);
        return this;
    }

    @Override
    public QueryParam<E> fromFilterParam(AbstractFilterParam<?> filterParam) {
        super.fromFilterParam(filterParam);
        return this;
    }

    @Override
    public QueryParam<E> withSkipNullValueFilter(boolean skipNullValueFilter) {
        super.withSkipNullValueFilter(skipNullValueFilter);
        return this;
    }

    @Override
    public QueryParam<E> selects(String... fields) {
        super.selects(fields);
        return this;
    }

    @Override
    public QueryParam<E> select(String... fields) {
        super.select(fields);
        return this;
    }

    @Override
    public QueryParam<E> select(String field, String alias) {
        super.select(field, alias);
        return this;
    }

    @Override
    public QueryParam<E> selectAll() {
        super.selectAll();
        return this;
    }

    @Override
    public QueryParam<E> excludeClassFields(Class<?> clazz) {
        super.excludeClassFields(clazz);
        return this;
    }

    @Override
    public QueryParam<E> excludeClassFieldsWithExcept(Class<?> clazz, String[] except) {
        super.excludeClassFieldsWithExcept(clazz, except);
        return this;
    }

    @Override
    public QueryParam<E> selectAllWithExcludes(String... fields) {
        super.selectAllWithExcludes(fields);
        return this;
    }

    @Override
    public QueryParam<E> excludeSelectFields(String... fields) {
        super.excludeSelectFields(fields);
        return this;
    }

    @Override
    public QueryParam<E> distinct() {
        super.distinct();
        return this;
    }

    @Override
    public QueryParam<E> distinct(boolean distinct) {
        super.distinct(distinct);
        return this;
    }

    @Override
    public QueryParam<E> asc(String field) {
        super.asc(field);
        return this;
    }

    @Override
    public QueryParam<E> desc(String field) {
        super.desc(field);
        return this;
    }

    @Override
    public QueryParam<E> having(String havingSql) {
        super.having(havingSql);
        return this;
    }

    @Override
    public QueryParam<E> groupBy(String... fields) {
        super.groupBy(fields);
        return this;
    }

    @Override
    public QueryParam<E> withSelectAsAlias() {
        super.withSelectAsAlias();
        return this;
    }

    @Override
    public QueryParam<E> withPrefix(String prefix) {
        super.withPrefix(prefix);
        return this;
    }

    @Override
    public QueryParam<E> page(int page, int limit) {
        super.page(page, limit);
        return this;
    }
}
