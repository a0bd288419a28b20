// Stand-in for the maker's data framework: column name from the field name, camel case -> snake case (not served by any registry).
package com.calvatro.db.dao.mapper;

/**
 * orderCode -> order_code
 */
public class CamelCaseColumnMapper implements ColumnMapper {

    @Override
    public String getColumnName(Class<?> entityClass, String field) {
        return toSnakeCase(field);
    }

    public static String toSnakeCase(String name) {
        StringBuilder sb = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0 && name.charAt(i - 1) != '_') {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
