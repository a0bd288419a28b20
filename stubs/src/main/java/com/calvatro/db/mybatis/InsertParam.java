// Stand-in for the maker's data framework: insert of an entity, optionally only some fields (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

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

    /**
     * 自增主键：读写实体的 id；实体没有 id 时读为 null、写入忽略
     */
    public Long getId() {
        BeanWrapper wrapper = new BeanWrapperImpl(entity);
        return wrapper.isReadableProperty("id") ? (Long) wrapper.getPropertyValue("id") : null;
    }

    public void setId(Long id) {
        BeanWrapper wrapper = new BeanWrapperImpl(entity);
        if (wrapper.isWritableProperty("id")) {
            wrapper.setPropertyValue("id", id);
        }
    }
}
