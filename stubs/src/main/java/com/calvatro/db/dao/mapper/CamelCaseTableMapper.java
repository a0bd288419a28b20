// Stand-in for the maker's data framework: table name from the class name, camel case -> snake case (not served by any registry).
package com.calvatro.db.dao.mapper;

/**
 * SoReturnItemPO -> so_return_item（去掉实体后缀）
 */
public class CamelCaseTableMapper implements TableMapper {

    private String entitySuffix;

    public void setEntitySuffix(String entitySuffix) {
        this.entitySuffix = entitySuffix;
    }

    @Override
    public String getTableName(Class<?> entityClass) {
        String name = entityClass.getSimpleName();
        if (entitySuffix != null && !entitySuffix.isEmpty() && name.endsWith(entitySuffix) && name.length() > entitySuffix.length()) {
            name = name.substring(0, name.length() - entitySuffix.length());
        }
        return CamelCaseColumnMapper.toSnakeCase(name);
    }
}
