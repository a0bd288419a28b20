// Stand-in for the maker's util library: Excel file kinds (not served by any registry).
package com.calvatro.util.excel;

public enum ExcelFileType {

    XLS, XLSX;

    /**
     * 按扩展名判断（不分大小写）；不是 .xls/.xlsx 时抛 IllegalArgumentException
     */
    public static ExcelFileType getFileType(String filename) {
        String name = filename == null ? "" : filename.trim().toLowerCase();
        if (name.endsWith(".xlsx")) {
            return XLSX;
        }
        if (name.endsWith(".xls")) {
            return XLS;
        }
        throw new IllegalArgumentException("不是 Excel 文件: " + filename);
    }
}
