// Stand-in for the maker's data framework: no column for @Transient fields, else the wrapped column mapper (not served by any registry).
package com.calvatro.db.dao.mapper;

import com.calvatro.db.annotation.Transient;

import java.lang.reflect.Field;

/**
 * 字段带 @Transient 时没有列，否则交给 fallback
 */
public class AnnotationColumnMapper implements ColumnMapper {

    private final TableMapper tableMapper;
    private final ColumnMapper fallback;

    public AnnotationColumnMapper(TableMapper tableMapper, ColumnMapper fallback) {
        this.tableMapper = tableMapper;
        this.fallback = fallback;
    }

    public TableMapper getTableMapper() {
        return tableMapper;
    }

    @Override
    public String getColumnName(Class<?> entityClass, String field) {
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                if (f.isAnnotationPresent(Transient.class)) {
                    return null;
                }
                break;
            } catch (NoSuchFieldException e) {
                // 看父类
            }
        }
        return fallback.getColumnName(entityClass, field);
    }
}
