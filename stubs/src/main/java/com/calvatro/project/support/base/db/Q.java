// Stand-in for the maker's project framework: short name of the generic query param (not served by any registry).
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.QueryParam;

/**
 * QueryParam 的简写
 */
public class Q<E> extends QueryParam<E> {

    private static final long serialVersionUID = 1L;

    public Q() {
    }

    public Q(String... selectFields) {
        super(selectFields);
    }
}
