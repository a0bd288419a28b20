// Stand-in for the maker's project framework: an imported object that remembers its sheet row (not served by any registry).
package com.calvatro.project.support.data.model;

/**
 * 记录来源表格行号（从 0 起）的导入对象
 */
public interface ISheetRow {

    int getRow();

    void setRow(int row);
}
