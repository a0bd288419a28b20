// Stand-in for the maker's data framework: per-table upper limit of the page total count (not served by any registry).
package com.calvatro.db.mybatis.interceptor;

import java.util.function.Function;

/**
 * 分页总数上限：表名 -> 上限（null 为用 MybatisPageInterceptor 的默认上限）
 */
public final class OdyPageDialectHelper {

    private static volatile Function<String, Long> tableMaxCountFunction = table -> null;

    private OdyPageDialectHelper() {
    }

    public static void setTableMaxCountFunction(Function<String, Long> function) {
        tableMaxCountFunction = function == null ? table -> null : function;
    }

    public static Long getTableMaxCount(String table) {
        return table == null ? null : tableMaxCountFunction.apply(table);
    }
}
