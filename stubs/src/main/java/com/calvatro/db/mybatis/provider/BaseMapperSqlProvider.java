// Stand-in for the maker's data framework: builds the SQL of the generic mapper methods from the entity class and the params (not served by any registry).
package com.calvatro.db.mybatis.provider;

import com.calvatro.db.dao.MapperProvider;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.AbstractSubQueryParam;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.project.support.base.model.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.core.ResolvableType;

/**
 * BaseMapper 各方法的 SQL。表为 mapper 的实体（BaseMapper 的第一个类型参数）对应的表；
 * 条件值都放进参数的 sqlValues，以 #{sqlValues.vN} 引用，不拼进 SQL。
 */
public class BaseMapperSqlProvider {

    private enum SelectMode { ENTITY, MAP, SINGLE }

    // ---------------------------------------------------------------- select

    public String list(AbstractQueryFilterParam<?> param, ProviderContext context) {
        return select(param, context, SelectMode.ENTITY, false);
    }

    public String get(AbstractQueryFilterParam<?> param, ProviderContext context) {
        return select(param, context, SelectMode.ENTITY, true);
    }

    public String listForMap(AbstractQueryFilterParam<?> param, ProviderContext context) {
        return select(param, context, SelectMode.MAP, false);
    }

    public String listSingle(AbstractQueryFilterParam<?> param, ProviderContext context) {
        return select(param, context, SelectMode.SINGLE, false);
    }

    public String getSingle(AbstractQueryFilterParam<?> param, ProviderContext context) {
        return select(param, context, SelectMode.SINGLE, true);
    }

    public String count(AbstractFilterParam<?> param, ProviderContext context) {
        Builder b = new Builder(param, entityClass(context));
        if (param instanceof AbstractQueryFilterParam) {
            AbstractQueryFilterParam<?> qp = (AbstractQueryFilterParam<?>) param;
            if (qp.isSelectDistinct() || !qp.getGroupBys().isEmpty()) {
                String inner = b.selectSql(qp, SelectMode.MAP, false, false);
                return "SELECT COUNT(*) FROM (" + inner + ") count_t";
            }
        }
        StringBuilder sql = new StringBuilder("SELECT COUNT(*)");
        b.fromAndWhere(sql, param);
        return sql.toString();
    }

    private String select(AbstractQueryFilterParam<?> param, ProviderContext context, SelectMode mode, boolean one) {
        Builder b = new Builder(param, entityClass(context));
        return b.selectSql(param, mode, one, true);
    }

    // ---------------------------------------------------------------- update / insert

    public String updateField(UpdateFieldParam<?> param, ProviderContext context) {
        Builder b = new Builder(param, entityClass(context));
        if (param.getUpdateFields().isEmpty()) {
            throw new IllegalArgumentException("no field to update");
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(b.table).append(" SET ");
        boolean first = true;
        for (Map.Entry<String, Object> e : param.getUpdateFields().entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(b.column(e.getKey(), null)).append(" = ").append(b.bind(e.getValue()));
        }
        b.where(sql, param.getFilters(), param.isSkipNullValueFilter(), null, true);
        return sql.toString();
    }

    public String update(UpdateParam<?> param, ProviderContext context) {
        Builder b = new Builder(param, entityClass(context));
        Object entity = param.getEntity();
        MetaObject meta = SystemMetaObject.forObject(entity);
        Set<String> fields = new LinkedHashSet<>();
        if (!param.getUpdateFields().isEmpty()) {
            fields.addAll(param.getUpdateFields());
        } else {
            for (String f : b.mp.getColumns(b.entityClass).keySet()) {
                if ("id".equals(f) || param.getEqFields().contains(f) || !meta.hasGetter(f)) {
                    continue;
                }
                if (param.isIgnoreNull() && meta.getValue(f) == null) {
                    continue;
                }
                fields.add(f);
            }
        }
        if (fields.isEmpty()) {
            throw new IllegalArgumentException("no field to update");
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(b.table).append(" SET ");
        boolean first = true;
        for (String f : fields) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(b.column(f, null)).append(" = ").append(b.bind(meta.getValue(f)));
        }
        List<Filter> filters = new ArrayList<>();
        for (String f : param.getEqFields()) {
            filters.add(Filter.eq(f, meta.getValue(f)));
        }
        filters.addAll(param.getFilters());
        b.where(sql, filters, param.isSkipNullValueFilter(), null, true);
        return sql.toString();
    }

    public String insert(Object entity, ProviderContext context) {
        return insertSql(entityClass(context), entity, null, "");
    }

    public String add(InsertParam<?> param, ProviderContext context) {
        return insertSql(entityClass(context), param.getEntity(), param.getInsertFields(), "entity.");
    }

    private String insertSql(Class<?> entityClass, Object entity, Set<String> insertFields, String path) {
        if (entity instanceof BaseEntity) {
            ((BaseEntity) entity).beforeInsert();
        }
        MapperProvider mp = MapperProvider.current();
        MetaObject meta = SystemMetaObject.forObject(entity);
        Map<String, String> columns = mp.getColumns(entityClass);
        List<String> cols = new ArrayList<>();
        List<String> vals = new ArrayList<>();
        if (insertFields != null && !insertFields.isEmpty()) {
            for (String f : insertFields) {
                cols.add(mp.getColumnName(entityClass, f));
                vals.add("#{" + path + f + "}");
            }
        } else {
            for (Map.Entry<String, String> e : columns.entrySet()) {
                if (meta.hasGetter(e.getKey()) && meta.getValue(e.getKey()) != null) {
                    cols.add(e.getValue());
                    vals.add("#{" + path + e.getKey() + "}");
                }
            }
        }
        return "INSERT INTO " + mp.getTableName(entityClass) + " (" + String.join(", ", cols) + ") VALUES ("
                + String.join(", ", vals) + ")";
    }

    // ---------------------------------------------------------------- helpers

    /**
     * mapper 接口上 BaseMapper 的第一个类型参数
     */
    public static Class<?> entityClass(ProviderContext context) {
        Class<?> c = ResolvableType.forClass(context.getMapperType()).as(BaseMapper.class).getGeneric(0).resolve();
        if (c == null) {
            throw new IllegalStateException("cannot resolve the entity class of " + context.getMapperType());
        }
        return c;
    }

    private static final class Builder {
        final MapperProvider mp = MapperProvider.current();
        final AbstractFilterParam<?> root;
        final Class<?> entityClass;
        final String table;
        final Set<String> selectedNames = new java.util.HashSet<>();
        int seq;

        Builder(AbstractFilterParam<?> root, Class<?> entityClass) {
            this.root = root;
            this.entityClass = entityClass;
            String prefix = root instanceof AbstractQueryFilterParam ? ((AbstractQueryFilterParam<?>) root).getPrefix() : "";
            this.table = prefix + mp.getTableName(entityClass);
            root.getSqlValues().clear();
        }

        String bind(Object value) {
            String key = "v" + (seq++);
            root.getSqlValues().put(key, value);
            return "#{sqlValues." + key + "}";
        }

        String column(String field, String alias) {
            String column = mp.getColumnName(entityClass, field);
            if (alias != null && !alias.isEmpty() && field.indexOf('.') < 0 && column.matches("[A-Za-z0-9_]+")) {
                return alias + "." + column;
            }
            return column;
        }

        static String fieldPart(String field) {
            int dot = field.lastIndexOf('.');
            return dot > 0 ? field.substring(dot + 1) : field;
        }

        String selectSql(AbstractQueryFilterParam<?> param, SelectMode mode, boolean one, boolean orderAndLimit) {
            EntityQueryParam<?> eqp = param instanceof EntityQueryParam ? (EntityQueryParam<?>) param : null;
            String alias = eqp == null ? null : eqp.getAlias();
            Class<?> resultClass = eqp == null ? entityClass : eqp.getEntityClass();
            List<String> selects = new ArrayList<>();
            addSelects(selects, param, resultClass, entityClass, alias, mode);
            if (eqp != null) {
                for (AbstractSubQueryParam j : eqp.getJoinParams()) {
                    EntityQueryParam<?> jp = j.getJoinParam();
                    // 连接表未指定字段时：主表也未指定字段，才取结果类有、而主表未选的字段；主表指定了字段时，未选的字段留空
                    if (jp.isSelectAllFields() && !param.isSelectAllFields()) {
                        continue;
                    }
                    addSelects(selects, jp, jp.isSelectAllFields() ? resultClass : jp.getEntityClass(), jp.getEntityClass(), jp.getAlias(), mode);
                }
            }
            // 单表取实体而一个字段也没选（如 selects() 不带字段）时，按实体全部字段
            if (selects.isEmpty() && mode == SelectMode.ENTITY && (eqp == null || eqp.getJoinParams().isEmpty())) {
                Map<String, String> tableColumns = mp.getColumns(entityClass);
                for (String f : mp.getColumns(resultClass).keySet()) {
                    if (tableColumns.containsKey(f)) {
                        selects.add(mp.getColumnName(entityClass, f) + " AS " + f);
                    }
                }
            }
            if (selects.isEmpty()) {
                selects.add("1");
            }
            if (mode == SelectMode.SINGLE) {
                selects = selects.subList(0, 1);
            }
            StringBuilder sql = new StringBuilder("SELECT ");
            if (param.isSelectDistinct()) {
                sql.append("DISTINCT ");
            }
            sql.append(String.join(", ", selects));
            fromAndWhere(sql, param);
            if (!param.getGroupBys().isEmpty()) {
                List<String> cols = new ArrayList<>();
                for (String g : param.getGroupBys()) {
                    cols.add(column(g, alias));
                }
                sql.append(" GROUP BY ").append(String.join(", ", cols));
            }
            if (param.getHaving() != null && !param.getHaving().trim().isEmpty()) {
                sql.append(" HAVING ").append(param.getHaving().trim());
            }
            if (orderAndLimit) {
                if (!param.getOrderBys().isEmpty()) {
                    List<String> cols = new ArrayList<>();
                    for (String[] o : param.getOrderBys()) {
                        cols.add(column(o[0], alias) + " " + o[1]);
                    }
                    sql.append(" ORDER BY ").append(String.join(", ", cols));
                }
                if (param.getLimit() != null) {
                    sql.append(" LIMIT ").append(bind(param.getOffset() == null ? 0 : param.getOffset()))
                            .append(", ").append(bind(param.getLimit()));
                } else if (one && com.github.pagehelper.PageHelper.getLocalPage() == null) {
                    // 已有 PageHelper 分页时由分页插件加 LIMIT
                    sql.append(" LIMIT 1");
                }
            }
            return sql.toString();
        }

        /**
         * 选择字段：指定了 selects 时取指定的；否则取结果类的字段（结果类不是表的实体时，只取两者共有的字段）
         */
        private void addSelects(List<String> selects, AbstractQueryFilterParam<?> param, Class<?> resultClass,
                                Class<?> tableClass, String alias, SelectMode mode) {
            List<String> fields = new ArrayList<>();
            if (param.isSelectAllFields()) {
                Map<String, String> tableColumns = mp.getColumns(tableClass);
                for (String f : mp.getColumns(resultClass).keySet()) {
                    if (tableColumns.containsKey(f)) {
                        fields.add(f);
                    }
                }
            } else {
                for (String f : param.getSelectFields()) {
                    fields.add(f);
                }
            }
            fields.removeAll(param.getExcludeFields());
            boolean asAlias = mode == SelectMode.ENTITY || (mode == SelectMode.MAP && ((AbstractQueryFilterParam<?>) root).isSelectAsAlias());
            for (String f : fields) {
                String col = mp.getColumnName(tableClass, f);
                if (alias != null && !alias.isEmpty() && f.indexOf('.') < 0 && col.matches("[A-Za-z0-9_]+")) {
                    col = alias + "." + col;
                }
                String name = param.getSelectAlias(f) != null ? param.getSelectAlias(f) : fieldPart(f);
                if (param != root && param.isSelectAllFields() && selectedNames.contains(name)) {
                    continue;
                }
                selectedNames.add(name);
                if ((asAlias || param.getSelectAlias(f) != null) && name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                    selects.add(col + " AS " + name);
                } else {
                    selects.add(col);
                }
            }
        }

        void fromAndWhere(StringBuilder sql, AbstractFilterParam<?> param) {
            EntityQueryParam<?> eqp = param instanceof EntityQueryParam ? (EntityQueryParam<?>) param : null;
            String alias = eqp == null ? null : eqp.getAlias();
            sql.append(" FROM ").append(table);
            if (alias != null && !alias.isEmpty()) {
                sql.append(' ').append(alias);
            }
            List<String> extra = new ArrayList<>();
            if (eqp != null) {
                for (AbstractSubQueryParam j : eqp.getJoinParams()) {
                    EntityQueryParam<?> jp = j.getJoinParam();
                    String jAlias = jp.getAlias() == null ? "" : jp.getAlias();
                    String jTable = mp.getTableName(jp.getEntityClass());
                    boolean left = ((AbstractSubQueryParam.JoinParam) j).isLeft();
                    sql.append(left ? " LEFT JOIN " : " INNER JOIN ").append(jTable).append(' ').append(jAlias);
                    List<String> on = new ArrayList<>();
                    for (String[] pair : j.getOnFields()) {
                        on.add(column(pair[0], alias) + " = " + subColumn(jp, pair[1]));
                    }
                    String jw = conditions(jp.getFilters(), jp.isSkipNullValueFilter(), jp.getEntityClass(), jAlias);
                    if (!jw.isEmpty()) {
                        // LEFT JOIN 的连接表条件放在 ON 中，不去掉没有匹配的行
                        if (left) {
                            on.add("(" + jw + ")");
                        } else {
                            extra.add("(" + jw + ")");
                        }
                    }
                    if (!on.isEmpty()) {
                        sql.append(" ON ").append(String.join(" AND ", on));
                    }
                }
                for (AbstractSubQueryParam s : eqp.getExistParams()) {
                    EntityQueryParam<?> sp = s.getJoinParam();
                    String sAlias = sp.getAlias() == null ? "" : sp.getAlias();
                    StringBuilder sub = new StringBuilder(((AbstractSubQueryParam.ExistParam) s).isExists() ? "EXISTS (" : "NOT EXISTS (");
                    sub.append("SELECT 1 FROM ").append(mp.getTableName(sp.getEntityClass())).append(' ').append(sAlias);
                    List<String> conds = new ArrayList<>();
                    String sw = conditions(sp.getFilters(), sp.isSkipNullValueFilter(), sp.getEntityClass(), sAlias);
                    if (!sw.isEmpty()) {
                        conds.add("(" + sw + ")");
                    }
                    for (String[] pair : s.getOnFields()) {
                        conds.add(column(pair[0], alias) + " = " + subColumn(sp, pair[1]));
                    }
                    if (!conds.isEmpty()) {
                        sub.append(" WHERE ").append(String.join(" AND ", conds));
                    }
                    extra.add(sub.append(')').toString());
                }
            }
            String w = conditions(param.getFilters(), param.isSkipNullValueFilter(), entityClass, alias);
            List<String> all = new ArrayList<>();
            if (!w.isEmpty()) {
                all.add("(" + w + ")");
            }
            all.addAll(extra);
            if (!all.isEmpty()) {
                sql.append(" WHERE ").append(String.join(" AND ", all));
            }
        }

        private String subColumn(EntityQueryParam<?> sub, String field) {
            String col = mp.getColumnName(sub.getEntityClass(), field);
            if (sub.getAlias() != null && !sub.getAlias().isEmpty() && field.indexOf('.') < 0) {
                return sub.getAlias() + "." + col;
            }
            return col;
        }

        void where(StringBuilder sql, List<Filter> filters, boolean skipNull, String alias, boolean required) {
            String w = conditions(filters, skipNull, entityClass, alias);
            if (w.isEmpty()) {
                if (required) {
                    throw new IllegalArgumentException("update without condition is not allowed");
                }
                return;
            }
            sql.append(" WHERE ").append(w);
        }

        /**
         * 按顺序把条件用 AND 连接；LEFT/RIGHT_BRACKET 为括号，OR_GROUP 为 (a OR b ...)
         */
        String conditions(List<Filter> filters, boolean skipNull, Class<?> cls, String alias) {
            StringBuilder sb = new StringBuilder();
            boolean needConnector = false;
            String connector = " AND ";
            for (Filter f : filters) {
                Filter.Operator op = f.getOperator();
                if (op == Filter.Operator.OR || op == Filter.Operator.AND) {
                    connector = op == Filter.Operator.OR ? " OR " : " AND ";
                    continue;
                }
                if (op == Filter.Operator.LEFT_BRACKET) {
                    if (needConnector) {
                        sb.append(connector);
                    }
                    connector = " AND ";
                    sb.append('(');
                    needConnector = false;
                    continue;
                }
                if (op == Filter.Operator.RIGHT_BRACKET) {
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '(') {
                        sb.append("1 = 1");
                    }
                    sb.append(')');
                    needConnector = true;
                    continue;
                }
                String cond;
                if (op == Filter.Operator.OR_GROUP) {
                    List<String> parts = new ArrayList<>();
                    for (Filter c : f.getChildren()) {
                        String p = condition(c, skipNull, cls, alias);
                        if (p != null) {
                            parts.add(p);
                        }
                    }
                    cond = parts.isEmpty() ? null : "(" + String.join(" OR ", parts) + ")";
                } else {
                    cond = condition(f, skipNull, cls, alias);
                }
                if (cond == null) {
                    continue;
                }
                if (needConnector) {
                    sb.append(connector);
                }
                connector = " AND ";
                sb.append(cond);
                needConnector = true;
            }
            return sb.toString();
        }

        private String condition(Filter f, boolean skipNull, Class<?> cls, String alias) {
            String col = colOf(cls, f.getField(), alias);
            Filter.Operator op = f.getOperator();
            if (f.isFieldValue()) {
                return col + " " + op.getSql() + " " + colOf(cls, (String) f.getValue(), null);
            }
            Object value = f.getValue();
            switch (op) {
                case NVL:
                case NOT_NVL:
                    return col + " " + op.getSql();
                case IN:
                case NOT_IN: {
                    Collection<?> values = f.getValues();
                    if (values == null) {
                        return null;
                    }
                    if (values.isEmpty()) {
                        return skipNull || op == Filter.Operator.NOT_IN ? null : "1 = 0";
                    }
                    List<String> ps = new ArrayList<>();
                    for (Object v : values) {
                        ps.add(bind(v));
                    }
                    return col + " " + op.getSql() + " (" + String.join(", ", ps) + ")";
                }
                case LIKE:
                    return value == null ? null : col + " LIKE " + bind("%" + value + "%");
                case LIKE_PREFIX:
                    return value == null ? null : col + " LIKE " + bind(value + "%");
                default:
                    if (value == null) {
                        if (skipNull) {
                            return null;
                        }
                        if (op == Filter.Operator.EQ) {
                            return col + " IS NULL";
                        }
                        if (op == Filter.Operator.NEQ) {
                            return col + " IS NOT NULL";
                        }
                        return null;
                    }
                    return col + " " + op.getSql() + " " + bind(value);
            }
        }

        private String colOf(Class<?> cls, String field, String alias) {
            String col = mp.getColumnName(cls, field);
            if (alias != null && !alias.isEmpty() && field.indexOf('.') < 0 && col.matches("[A-Za-z0-9_]+")) {
                return alias + "." + col;
            }
            return col;
        }
    }
}
