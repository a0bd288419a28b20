// Stand-in for the maker's data framework: MySQL/MariaDB dialect of the JDBC DAO (not served by any registry).
package com.calvatro.db.jdbc.dialect;

/**
 * MySQL（MariaDB）方言
 */
public class MySQLDialect implements IDBDialect {

    @Override
    public String quote(String identifier) {
        return "`" + identifier.replace("`", "``") + "`";
    }

    @Override
    public String limit(String sql, int offset, int limit) {
        return sql + " LIMIT " + offset + ", " + limit;
    }
}
