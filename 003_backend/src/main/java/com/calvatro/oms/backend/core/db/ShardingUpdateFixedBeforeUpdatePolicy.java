/*
 * Update policy that supplies the fields left out of an entity update: always id, companyId and
 * orderCode, plus isDeleted when the entity's value is null, plus any extra fields from the
 * context. beforeUpdate does nothing.
 */
package com.calvatro.oms.backend.core.db;

import com.google.common.collect.ObjectArrays;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BeforeUpdateContext;
import com.calvatro.project.support.base.model.spi.BeforeUpdatePolicy;

/**
 * 更新时排除id、companyId、orderCode（isDeleted为空时也排除）及额外指定的字段
 *
 */
public class ShardingUpdateFixedBeforeUpdatePolicy implements BeforeUpdatePolicy {
    @Override
    public <T extends BaseEntity> void beforeUpdate(T t, BeforeUpdateContext context) {
    }

    @Override
    public <T extends BaseEntity> String[] getExcludeFields(T t, BeforeUpdateContext context) {
        String[] result = null;
        // A null isDeleted is kept out of the update instead of being written.
        if (t.getIsDeleted() == null) {
            result = new String[]{"id", "companyId", "orderCode", "isDeleted"};
        } else {
            result = new String[]{"id", "companyId", "orderCode"};
        }
        String[] extraFields = context.getExtraExcludeFieldsOnUpdate();
        if (extraFields == null) {
            return result;
        }
        // Example: a non-null isDeleted with extras [status] gives [id, companyId, orderCode,
        // status].
        return ObjectArrays.concat(result, extraFields, String.class);
    }
}
