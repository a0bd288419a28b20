// Stand-in for the maker's project framework: which fields a batch update writes and which it matches on (not served by any registry).
package com.calvatro.project.base;

import com.calvatro.db.mybatis.UpdateParam;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 批量更新参数：对列表中每个实体按 eqFields（未给时为 id）更新 updateFields（未给时为全部非空字段）
 */
public class BatchUpdateParamBuilder {

    private final Set<String> eqFields = new LinkedHashSet<>();
    private final Set<String> updateFields = new LinkedHashSet<>();
    private boolean skipNullFields = true;

    public BatchUpdateParamBuilder eqFields(String... fields) {
        eqFields.addAll(Arrays.asList(fields));
        return this;
    }

    public BatchUpdateParamBuilder updateFields(String... fields) {
        updateFields.addAll(Arrays.asList(fields));
        return this;
    }

    public BatchUpdateParamBuilder skipNullFields(boolean skipNullFields) {
        this.skipNullFields = skipNullFields;
        return this;
    }

    public <T> UpdateParam<T> build(T entity, Set<String> excludeFields) {
        return UpdateFieldsHelper.build(entity, eqFields, updateFields, skipNullFields, excludeFields);
    }
}
