// Stand-in for the maker's data framework: conditions only, to be copied into a query or update param (not served by any registry).
package com.calvatro.db.mybatis;

/**
 * 只有条件的参数，用 fromFilterParam(...) 复制到查询或更新参数中
 */
public class WhereParam extends AbstractFilterParam<WhereParam> {

    private static final long serialVersionUID = 1L;
}
