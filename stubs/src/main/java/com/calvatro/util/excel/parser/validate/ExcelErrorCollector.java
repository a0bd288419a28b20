// Stand-in for the maker's util library: collects row errors of an import (not served by any registry).
package com.calvatro.util.excel.parser.validate;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelErrorCollector {

    private final Workbook workbook;
    private final Map<Row, ExcelRowError> rows = new LinkedHashMap<>();

    public ExcelErrorCollector(Workbook workbook) {
        this.workbook = workbook;
    }

    public void addError(Row row, String error) {
        rows.computeIfAbsent(row, ExcelRowError::new).add(error);
    }

    public boolean hasAnyError() {
        return !rows.isEmpty();
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    /**
     * 有错误的行，按加入顺序
     */
    public Iterable<ExcelRowError> getRowIterator() {
        return rows.values();
    }
}
