// Stand-in for the maker's data framework: insert of an entity, optionally only some fields (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 插入参数：insertFields 为空时插入实体的全部非 null 字段
 */
public class InsertParam<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final T entity;
    private final Set<String> insertFields = new LinkedHashSet<>();

    public InsertParam(T entity) {
        this.entity = entity;
    }

    public InsertParam<T> withInsertFields(String... fields) {
        insertFields.addAll(Arrays.asList(fields));
        return this;
    }

    public T getEntity() {
        return entity;
    }

    public Set<String> getInsertFields() {
        return insertFields;
    }
}
