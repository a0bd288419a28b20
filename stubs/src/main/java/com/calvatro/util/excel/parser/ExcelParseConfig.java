// Stand-in for the maker's util library: import settings (not served by any registry).
package com.calvatro.util.excel.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 导入设置：表头在 titleRow 行（缺省 0），数据从 dataStartRow 行起（缺省 1），读第 0 个工作表；
 * 列按 mapColName(表头, 属性名) 对应。autoMapColName 为真时未对应的表头直接作属性名。
 */
public class ExcelParseConfig {

    private final Map<String, String> colNameMap = new LinkedHashMap<>();
    private final List<Integer> sheetIndexes = new ArrayList<>();
    private int titleRow = 0;
    private int dataStartRow = 1;
    private boolean autoMapColName;
    private boolean suppressTypeCastError;

    public ExcelParseConfig() {
        sheetIndexes.add(0);
    }

    public ExcelParseConfig mapColName(String title, String property) {
        colNameMap.put(title, property);
        return this;
    }

    /**
     * 表头 -> 属性名
     */
    public Map<String, String> getColNameMap() {
        return colNameMap;
    }

    public List<Integer> getSheetIndexes() {
        return sheetIndexes;
    }

    public int getTitleRow() {
        return titleRow;
    }

    public int getDataStartRow() {
        return dataStartRow;
    }

    public boolean isAutoMapColName() {
        return autoMapColName;
    }

    public boolean isSuppressTypeCastError() {
        return suppressTypeCastError;
    }

    /**
     * 为真时，类型转换失败的单元格留空，不报错
     */
    public void setSuppressTypeCastError(boolean suppressTypeCastError) {
        this.suppressTypeCastError = suppressTypeCastError;
    }

    /**
     * 复制行设置（不含列对应）
     */
    public ExcelParseConfig copySettings() {
        ExcelParseConfig copy = new ExcelParseConfig();
        copy.sheetIndexes.clear();
        copy.sheetIndexes.addAll(sheetIndexes);
        copy.titleRow = titleRow;
        copy.dataStartRow = dataStartRow;
        copy.autoMapColName = autoMapColName;
        copy.suppressTypeCastError = suppressTypeCastError;
        return copy;
    }
}
