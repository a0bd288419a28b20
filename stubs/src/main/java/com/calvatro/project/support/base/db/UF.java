// Stand-in for the maker's project framework: short name of the field update param (not served by any registry).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.UpdateFieldParam;

/**
 * UpdateFieldParam 的简写
 */
public class UF<T> extends UpdateFieldParam<T> {

    private static final long serialVersionUID = 1L;

    public UF(Object... fieldValues) {
        super(fieldValues);
    }
}
