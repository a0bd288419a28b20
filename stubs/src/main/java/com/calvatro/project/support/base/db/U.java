// Stand-in for the maker's project framework: short name of the entity update param (not served by any registry).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.UpdateParam;

/**
 * UpdateParam 的简写
 */
public class U<T> extends UpdateParam<T> {

    private static final long serialVersionUID = 1L;

    public U(T entity) {
        super(entity);
    }

    public U(T entity, boolean ignoreNull) {
        super(entity, ignoreNull);
    }
}
