// Stand-in for the maker's project framework: shared building of an entity update from eq/update field lists (not served by any registry).
package com.calvatro.project.base;

import com.calvatro.db.dao.MapperProvider;
import com.calvatro.db.mybatis.UpdateParam;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * 由条件字段、更新字段生成实体的 UpdateParam
 */
final class UpdateFieldsHelper {

    private UpdateFieldsHelper() {
    }

    static <T> UpdateParam<T> build(T entity, Collection<String> eqFields, Collection<String> updateFields,
                                    boolean skipNullFields, Set<String> excludeFields) {
        Set<String> eqs = new LinkedHashSet<>(eqFields);
        if (eqs.isEmpty()) {
            eqs.add("id");
        }
        MetaObject meta = SystemMetaObject.forObject(entity);
        Set<String> fields = new LinkedHashSet<>();
        Collection<String> candidates = updateFields.isEmpty()
                ? MapperProvider.current().getColumns(entity.getClass()).keySet() : updateFields;
        for (String f : candidates) {
            if (eqs.contains(f) || (excludeFields != null && excludeFields.contains(f)) || !meta.hasGetter(f)) {
                continue;
            }
            if ((skipNullFields || updateFields.isEmpty() && "id".equals(f)) && meta.getValue(f) == null) {
                continue;
            }
            fields.add(f);
        }
        UpdateParam<T> p = new UpdateParam<>(entity, false);
        p.withUpdateFields(fields.toArray(new String[0]));
        eqs.forEach(p::eqField);
        return p;
    }
}
