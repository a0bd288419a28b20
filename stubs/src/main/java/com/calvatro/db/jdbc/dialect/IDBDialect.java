// Stand-in for the maker's data framework: SQL dialect of the JDBC DAO (not served by any registry).
package com.calvatro.db.jdbc.dialect;

/**
 * 数据库方言
 */
public interface IDBDialect {

    /**
     * 标识符（表名、列名）加引号
     */
    String quote(String identifier);

    /**
     * 取第 offset 行起的 limit 行
     */
    String limit(String sql, int offset, int limit);
}
