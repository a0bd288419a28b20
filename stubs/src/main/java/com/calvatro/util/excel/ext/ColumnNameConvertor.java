// Stand-in for the maker's util library: property name to column title (not served by any registry).
package com.calvatro.util.excel.ext;

@FunctionalInterface
public interface ColumnNameConvertor {

    /**
     * 属性对应的列标题
     */
    String convert(Class<?> beanClass, String property);
}
