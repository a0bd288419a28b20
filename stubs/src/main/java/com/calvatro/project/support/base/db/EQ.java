// Stand-in for the maker's project framework: short name of the entity query param (not served by any registry).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.EntityQueryParam;

/**
 * EntityQueryParam 的简写
 */
public class EQ<E> extends EntityQueryParam<E> {

    private static final long serialVersionUID = 1L;

    public EQ(Class<E> entityClass) {
        super(entityClass);
    }

    public EQ(Class<E> entityClass, String alias) {
        super(entityClass, alias);
    }

    @Override
    public EQ<E> selects(String... fields) {
        super.selects(fields);
        return this;
    }
}
