// Stand-in for the maker's data framework: table/column naming used by the generic mapper SQL (not served by any registry).
package com.calvatro.db.dao;

import com.calvatro.db.dao.mapper.AnnotationColumnMapper;
import com.calvatro.db.dao.mapper.AnnotationTableMapper;
import com.calvatro.db.dao.mapper.CamelCaseColumnMapper;
import com.calvatro.db.dao.mapper.CamelCaseTableMapper;
import com.calvatro.db.dao.mapper.ColumnMapper;
import com.calvatro.db.dao.mapper.TableMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 表名、列名映射；最后一个创建的实例即为全局实例（mapper 的 SQL 由它生成表名和列名）。
 * 没有配置时：@Table 优先，否则类名去掉 PO 后缀转下划线；列名为字段名转下划线，@Transient 字段没有列。
 */
public class MapperProvider {

    private static volatile MapperProvider current;

    private TableMapper tableMapper;
    private ColumnMapper columnMapper;
    private final Map<Class<?>, Map<String, String>> columnCache = new ConcurrentHashMap<>();

    public MapperProvider() {
        CamelCaseTableMapper camel = new CamelCaseTableMapper();
        camel.setEntitySuffix("PO");
        this.tableMapper = new AnnotationTableMapper(camel);
        this.columnMapper = new AnnotationColumnMapper(tableMapper, new CamelCaseColumnMapper());
        current = this;
    }

    public static MapperProvider current() {
        MapperProvider p = current;
        return p != null ? p : new MapperProvider();
    }

    public void setTableMapper(TableMapper tableMapper) {
        this.tableMapper = tableMapper;
        columnCache.clear();
        current = this;
    }

    public void setColumnMapper(ColumnMapper columnMapper) {
        this.columnMapper = columnMapper;
        columnCache.clear();
        current = this;
    }

    public TableMapper getTableMapper() {
        return tableMapper;
    }

    public ColumnMapper getColumnMapper() {
        return columnMapper;
    }

    public String getTableName(Class<?> entityClass) {
        return tableMapper.getTableName(entityClass);
    }

    /**
     * 实体的字段 -> 列（父类字段在前；静态字段、final 字段与没有列的字段除外）
     */
    public Map<String, String> getColumns(Class<?> entityClass) {
        return columnCache.computeIfAbsent(entityClass, c -> {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                chain.add(k);
            }
            Collections.reverse(chain);
            Map<String, String> map = new LinkedHashMap<>();
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
                        continue;
                    }
                    String column = columnMapper.getColumnName(c, f.getName());
                    if (column != null) {
                        map.put(f.getName(), column);
                    }
                }
            }
            return Collections.unmodifiableMap(map);
        });
    }

    /**
     * 字段名转列名；"s.orderCode" 转为 "s.order_code"；已是表达式（含空格、括号等）的原样返回
     */
    public String getColumnName(Class<?> entityClass, String field) {
        // 表达式中的 ${字段} / ${别名.字段} 换成列名
        if (field.contains("${")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{([^}]+)}").matcher(field);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(getColumnName(entityClass, m.group(1))));
            }
            return m.appendTail(sb).toString();
        }
        int dot = field.lastIndexOf('.');
        if (dot > 0) {
            return field.substring(0, dot + 1) + getColumnName(null, field.substring(dot + 1));
        }
        if (!field.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return field;
        }
        if (entityClass != null) {
            String column = getColumns(entityClass).get(field);
            if (column != null) {
                return column;
            }
        }
        return CamelCaseColumnMapper.toSnakeCase(field);
    }
}
