// Stand-in for the maker's data framework: entity class -> table name (not served by any registry).
package com.calvatro.db.dao.mapper;

/**
 * 实体类对应的表名
 */
public interface TableMapper {

    String getTableName(Class<?> entityClass);
}
