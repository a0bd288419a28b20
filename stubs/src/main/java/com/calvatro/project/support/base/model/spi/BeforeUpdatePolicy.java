// Stand-in for the maker's project framework: hook run by the entity service before an entity update (not served by any registry).
package com.calvatro.project.support.base.model.spi;

import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BeforeUpdateContext;

/**
 * 实体更新前策略（Spring bean）：可修改实体，并给出不更新的字段
 */
public interface BeforeUpdatePolicy {

    <T extends BaseEntity> void beforeUpdate(T t, BeforeUpdateContext context);

    <T extends BaseEntity> String[] getExcludeFields(T t, BeforeUpdateContext context);
}
