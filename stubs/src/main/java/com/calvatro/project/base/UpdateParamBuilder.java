// Stand-in for the maker's project framework: which fields a service update writes and which it matches on (not served by any registry).
package com.calvatro.project.base;

import com.calvatro.db.mybatis.UpdateParam;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 服务层更新参数：eqFields 为条件字段（值取自实体，未给时为 id），updateFields 为要更新的字段（未给时为全部字段），
 * skipNullFields 为 true（默认）时不更新值为 null 的字段
 */
public class UpdateParamBuilder {

    private final Set<String> eqFields = new LinkedHashSet<>();
    private final Set<String> updateFields = new LinkedHashSet<>();
    private boolean skipNullFields = true;

    public UpdateParamBuilder eqFields(String... fields) {
        eqFields.addAll(Arrays.asList(fields));
        return this;
    }

    public UpdateParamBuilder updateFields(String... fields) {
        updateFields.addAll(Arrays.asList(fields));
        return this;
    }

    public UpdateParamBuilder skipNullFields(boolean skipNullFields) {
        this.skipNullFields = skipNullFields;
        return this;
    }

    public Set<String> getEqFields() {
        return eqFields;
    }

    public Set<String> getUpdateFields() {
        return updateFields;
    }

    public boolean isSkipNullFields() {
        return skipNullFields;
    }

    /**
     * 对某个实体的 UpdateParam；excludeFields 不更新
     */
    public <T> UpdateParam<T> build(T entity, Set<String> excludeFields) {
        return UpdateFieldsHelper.build(entity, eqFields, updateFields, skipNullFields, excludeFields);
    }
}
