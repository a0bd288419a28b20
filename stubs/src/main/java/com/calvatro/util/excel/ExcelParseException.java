// Stand-in for the maker's util library: a cell that could not be read (not served by any registry).
package com.calvatro.util.excel;

public class ExcelParseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int row;
    private final int column;
    private final String colName;

    /**
     * @param row     行号（从 0 起）
     * @param column  列号（从 0 起）
     * @param colName 列对应的属性名，可为 null
     */
    public ExcelParseException(int row, int column, String colName, Throwable cause) {
        super(String.format("row %d, column %d (%s): %s", row, column, colName, cause == null ? "" : cause.getMessage()), cause);
        this.row = row;
        this.column = column;
        this.colName = colName;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getColName() {
        return colName;
    }
}
