// Stand-in for the maker's data framework: the same update applied to each entity of a list (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量更新：对每个实体执行一次 UpdateParam（条件为 eqField 的字段取实体值，外加 withVersion 给出的固定条件）
 */
public class BatchUpdateParam<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<T> entities;
    private final boolean ignoreNull;
    private final List<String> eqFields = new ArrayList<>();
    private final Map<String, Object> versionFields = new LinkedHashMap<>();

    public BatchUpdateParam(List<T> entities, boolean ignoreNull) {
        this.entities = entities == null ? new ArrayList<>() : entities;
        this.ignoreNull = ignoreNull;
    }

    public BatchUpdateParam<T> eqField(String field) {
        eqFields.add(field);
        return this;
    }

    /**
     * 只更新 field 当前为 value 的行
     */
    public BatchUpdateParam<T> withVersion(String field, Object value) {
        versionFields.put(field, value);
        return this;
    }

    public List<T> getEntities() {
        return entities;
    }

    /**
     * 第 i 个实体的单条更新参数
     */
    public UpdateParam<T> toUpdateParam(T entity) {
        UpdateParam<T> p = new UpdateParam<>(entity, ignoreNull);
        eqFields.forEach(p::eqField);
        versionFields.forEach(p::eq);
        return p;
    }
}
