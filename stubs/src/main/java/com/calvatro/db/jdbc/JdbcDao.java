// Stand-in for the maker's data framework: plain JDBC access (SQL with ? parameters, entity add/update) over Spring's JdbcTemplate (not served by any registry).
package com.calvatro.db.jdbc;

import com.calvatro.db.dao.MapperProvider;
import com.calvatro.db.jdbc.dialect.IDBDialect;
import com.calvatro.db.jdbc.dialect.MySQLDialect;
import com.calvatro.project.support.base.model.BaseEntity;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * JDBC 数据访问：表名、列名由 MapperProvider 得出，值都以 ? 参数传入。
 * 写操作后调用 afterAdd/afterBatchAdd/afterUpdate/afterBatchUpdate 钩子。
 */
public class JdbcDao {

    private JdbcTemplate jdbcTemplate;
    private MapperProvider mapperProvider;
    private IDBDialect dbDialect = new MySQLDialect();
    private boolean supportsGeneratedKey = true;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public void setMapperProvider(MapperProvider mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public void setDbDialect(IDBDialect dbDialect) {
        this.dbDialect = dbDialect;
    }

    public void setSupportsGeneratedKey(boolean supportsGeneratedKey) {
        this.supportsGeneratedKey = supportsGeneratedKey;
    }

    private MapperProvider provider() {
        return mapperProvider != null ? mapperProvider : MapperProvider.current();
    }

    public List<Map<String, Object>> queryForList(String sql, Object[] args) {
        return jdbcTemplate.queryForList(sql, args);
    }

    /**
     * 第一行第一列（结果类型为 query 的 resultType，未设置时为 Object）；没有行时为 null
     */
    @SuppressWarnings("unchecked")
    public <T> T findOne(Query query) {
        List<Object> args = new ArrayList<>();
        String sql = dbDialect.limit(selectSql(query, args), 0, 1);
        Class<?> type = query.getResultType() == null ? Object.class : query.getResultType();
        List<?> rows = jdbcTemplate.queryForList(sql, type, args.toArray());
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    public long findCount(Query query) {
        List<Object> args = new ArrayList<>();
        Long count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM (" + selectSql(query, args) + ") c", Long.class, args.toArray());
        return count == null ? 0 : count;
    }

    /**
     * 插入实体的非 null 字段（excludeFields 除外）
     *
     * @return 生成的主键（不支持时为 null）
     */
    public Serializable add(Class<?> entityClass, Object entity, String[] excludeFields) {
        if (entity instanceof BaseEntity) {
            ((BaseEntity) entity).beforeInsert();
        }
        String table = provider().getTableName(entityClass);
        Set<String> exclude = new HashSet<>(Arrays.asList(excludeFields == null ? new String[0] : excludeFields));
        MetaObject meta = SystemMetaObject.forObject(entity);
        List<String> cols = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, String> e : provider().getColumns(entityClass).entrySet()) {
            if (exclude.contains(e.getKey()) || !meta.hasGetter(e.getKey())) {
                continue;
            }
            Object v = meta.getValue(e.getKey());
            if (v != null) {
                cols.add(dbDialect.quote(e.getValue()));
                values.add(v);
            }
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(dbDialect.quote(table)).append(" (")
                .append(String.join(", ", cols)).append(") VALUES (");
        for (int i = 0; i < cols.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(')');
        Object[] args = values.toArray();
        Serializable pk = null;
        if (supportsGeneratedKey(table)) {
            KeyHolder keyHolder = new GeneratedKeyHolder();
            jdbcTemplate.update(con -> {
                PreparedStatement ps = con.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS);
                for (int i = 0; i < args.length; i++) {
                    ps.setObject(i + 1, args[i]);
                }
                return ps;
            }, keyHolder);
            Number key = keyHolder.getKeyList().isEmpty() ? null : (Number) keyHolder.getKeyList().get(0).values().iterator().next();
            String pkField = getPrimaryKey(table);
            if (key != null) {
                pk = key.longValue();
                if (meta.hasSetter(pkField) && meta.getValue(pkField) == null) {
                    meta.setValue(pkField, key.longValue());
                }
            }
        } else {
            jdbcTemplate.update(sql.toString(), args);
        }
        afterAdd(sql.toString(), args, pk);
        return pk;
    }

    /**
     * 按 query 的条件更新实体的非 null 字段（excludeFields 除外）
     *
     * @return 更新的行数
     */
    public int update(Class<?> entityClass, Object entity, Query query, String[] excludeFields) {
        String table = provider().getTableName(entityClass);
        Set<String> exclude = new HashSet<>(Arrays.asList(excludeFields == null ? new String[0] : excludeFields));
        MetaObject meta = SystemMetaObject.forObject(entity);
        List<String> sets = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, String> e : provider().getColumns(entityClass).entrySet()) {
            if (exclude.contains(e.getKey()) || !meta.hasGetter(e.getKey())) {
                continue;
            }
            Object v = meta.getValue(e.getKey());
            if (v != null) {
                sets.add(dbDialect.quote(e.getValue()) + " = ?");
                args.add(v);
            }
        }
        if (sets.isEmpty()) {
            throw new IllegalArgumentException("no field to update");
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(dbDialect.quote(table)).append(" SET ").append(String.join(", ", sets));
        String where = where(query, entityClass, args);
        if (where.isEmpty()) {
            throw new IllegalArgumentException("update without condition is not allowed");
        }
        sql.append(where);
        Object[] values = args.toArray();
        int rows = jdbcTemplate.update(sql.toString(), values);
        afterUpdate(sql.toString(), values);
        return rows;
    }

    private String selectSql(Query query, List<Object> args) {
        Class<?> cls = query.getEntityClass();
        List<String> cols = new ArrayList<>();
        for (String[] s : query.getSelects()) {
            String col = column(cls, s[0]);
            if (s[2] != null) {
                col = s[2] + "(" + col + ")";
            }
            cols.add(s[1] != null ? col + " AS " + dbDialect.quote(s[1]) : col);
        }
        StringBuilder sql = new StringBuilder("SELECT ").append(cols.isEmpty() ? "*" : String.join(", ", cols));
        if (query.getCustomFrom() != null) {
            sql.append(' ').append(query.getCustomFrom().trim());
        } else {
            sql.append(" FROM ").append(dbDialect.quote(provider().getTableName(cls)));
        }
        sql.append(where(query, cls, args));
        return sql.toString();
    }

    private String where(Query query, Class<?> cls, List<Object> args) {
        List<String> conds = new ArrayList<>();
        for (Object[] c : query.getConditions()) {
            String col = column(cls, (String) c[0]);
            if ("IN".equals(c[1])) {
                Collection<?> values = (Collection<?>) c[2];
                if (values.isEmpty()) {
                    conds.add("1 = 0");
                    continue;
                }
                StringBuilder in = new StringBuilder(col).append(" IN (");
                int i = 0;
                for (Object v : values) {
                    in.append(i++ == 0 ? "?" : ", ?");
                    args.add(v);
                }
                conds.add(in.append(')').toString());
            } else if (c[2] == null) {
                conds.add(col + " IS NULL");
            } else {
                conds.add(col + " = ?");
                args.add(c[2]);
            }
        }
        return conds.isEmpty() ? "" : " WHERE " + String.join(" AND ", conds);
    }

    private String column(Class<?> cls, String field) {
        String col = provider().getColumnName(cls, field);
        return col.matches("[A-Za-z0-9_]+") ? dbDialect.quote(col) : col;
    }

    // ---------------------------------------------------------------- hooks

    protected void afterAdd(String sql, Object[] values, Serializable pk) {
    }

    protected void afterBatchAdd(String sql, List<Object[]> values, Serializable[] pks) {
    }

    protected void afterUpdate(String sql, Object[] values) {
    }

    protected void afterBatchUpdate(String sql, Object[] values) {
    }

    protected boolean supportsGeneratedKey(String table) {
        return supportsGeneratedKey;
    }

    protected String getPrimaryKey(String table) {
        return "id";
    }
}
