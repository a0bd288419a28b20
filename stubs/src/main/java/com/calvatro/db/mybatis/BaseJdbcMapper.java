// Stand-in for the maker's data framework: generic mapper whose batch writes may go through JdbcDao (not served by any registry).
package com.calvatro.db.mybatis;

/**
 * 通用 mapper（方法见 BaseMapper）；配置了 BaseMapperJdbcBatchInterceptor 时批量写入走 JDBC 批处理
 */
public interface BaseJdbcMapper<T, ID> extends BaseMapper<T, ID> {
}
