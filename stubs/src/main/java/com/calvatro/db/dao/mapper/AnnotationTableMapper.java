// Stand-in for the maker's data framework: table name from @Table, else from the wrapped mapper (not served by any registry).
package com.calvatro.db.dao.mapper;

import com.calvatro.db.annotation.Table;

/**
 * 有 @Table 时取注解中的表名，否则交给 fallback
 */
public class AnnotationTableMapper implements TableMapper {

    private final TableMapper fallback;

    public AnnotationTableMapper(TableMapper fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getTableName(Class<?> entityClass) {
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Table table = c.getAnnotation(Table.class);
            if (table != null) {
                return table.value();
            }
        }
        return fallback.getTableName(entityClass);
    }
}
