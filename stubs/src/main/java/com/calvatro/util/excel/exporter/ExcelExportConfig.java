// Stand-in for the maker's util library: export settings (not served by any registry).
package com.calvatro.util.excel.exporter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 导出列：表头 -> 属性名（Map 时为键），按加入顺序；不设时按数据的属性导出
 */
public class ExcelExportConfig {

    private final Map<String, String> colNameMap = new LinkedHashMap<>();

    // 流式导出时内存中保留的行数（-1 为全部保留）；不设时用导出器的默认值
    private Integer sheetRandomAccessWindowSize;

    public ExcelExportConfig mapColName(String title, String property) {
        colNameMap.put(title, property);
        return this;
    }

    public Map<String, String> getColNameMap() {
        return colNameMap;
    }

    public ExcelExportConfig withSheetRandomAccessWindowSize(int sheetRandomAccessWindowSize) {
        this.sheetRandomAccessWindowSize = sheetRandomAccessWindowSize;
        return this;
    }

    public Integer getSheetRandomAccessWindowSize() {
        return sheetRandomAccessWindowSize;
    }
}
