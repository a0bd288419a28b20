// Stand-in for the maker's data framework: entity field -> column name (not served by any registry).
package com.calvatro.db.dao.mapper;

/**
 * 实体字段对应的列名；返回 null 表示该字段没有列
 */
public interface ColumnMapper {

    String getColumnName(Class<?> entityClass, String field);
}
