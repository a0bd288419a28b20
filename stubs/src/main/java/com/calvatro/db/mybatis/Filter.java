// Stand-in for the maker's data framework: one WHERE condition of a query/update param (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 查询条件：字段 + 操作符 + 值；括号与 OR 组也以条件的形式放在条件列表里
 */
public class Filter implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Operator {
        EQ("="), NEQ("<>"), GT(">"), GTE(">="), LT("<"), LTE("<="),
        IN("IN"), NOT_IN("NOT IN"), LIKE("LIKE"), LIKE_PREFIX("LIKE"), NVL("IS NULL"), NOT_NVL("IS NOT NULL"),
        LEFT_BRACKET("("), RIGHT_BRACKET(")"), OR("OR"), AND("AND"), OR_GROUP("OR");

        private final String sql;

        Operator(String sql) {
            this.sql = sql;
        }

        public String getSql() {
            return sql;
        }
    }

    private final String field;
    private final Operator operator;
    private final Object value;
    // 值是另一列（如 "s.id"），而不是参数
    private final boolean fieldValue;
    // OR_GROUP 的子条件
    private final List<Filter> children;

    public Filter(String field, Operator operator, Object value) {
        this(field, operator, value, false, null);
    }

    private Filter(String field, Operator operator, Object value, boolean fieldValue, List<Filter> children) {
        this.field = field;
        this.operator = operator;
        this.value = value;
        this.fieldValue = fieldValue;
        this.children = children;
    }

    public static Filter eq(String field, Object value) {
        return new Filter(field, Operator.EQ, value);
    }

    public static Filter in(String field, Object values) {
        return new Filter(field, Operator.IN, values);
    }

    public static Filter lte(String field, Object value) {
        return new Filter(field, Operator.LTE, value);
    }

    public static Filter likePrefix(String field, Object value) {
        return new Filter(field, Operator.LIKE_PREFIX, value);
    }

    static Filter field(String field, Operator operator, String otherField) {
        return new Filter(field, operator, otherField, true, null);
    }

    static Filter bracket(Operator operator) {
        return new Filter(null, operator, null);
    }

    static Filter orGroup(Filter... filters) {
        return new Filter(null, Operator.OR_GROUP, null, false, new ArrayList<>(Arrays.asList(filters)));
    }

    public String getField() {
        return field;
    }

    public Operator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public boolean isFieldValue() {
        return fieldValue;
    }

    public List<Filter> getChildren() {
        return children == null ? Collections.emptyList() : children;
    }

    /**
     * IN/NOT IN 的值展开为集合；null 时返回 null
     */
    public Collection<?> getValues() {
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value.getClass().isArray()) {
            int len = java.lang.reflect.Array.getLength(value);
            List<Object> list = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                list.add(java.lang.reflect.Array.get(value, i));
            }
            return list;
        }
        return Collections.singletonList(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Filter)) {
            return false;
        }
        Filter f = (Filter) o;
        return fieldValue == f.fieldValue && Objects.equals(field, f.field) && operator == f.operator
                && Objects.equals(valueKey(), f.valueKey()) && Objects.equals(children, f.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(field, operator, valueKey(), fieldValue, children);
    }

    private Object valueKey() {
        return value != null && value.getClass().isArray() ? getValues() : value;
    }

    @Override
    public String toString() {
        if (operator == Operator.OR_GROUP) {
            return "OR" + getChildren();
        }
        if (field == null) {
            return operator.getSql();
        }
        return field + " " + operator.name() + " " + (fieldValue ? "field:" : "") + valueKey();
    }
}
