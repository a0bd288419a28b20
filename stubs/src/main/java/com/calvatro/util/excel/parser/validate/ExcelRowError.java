// Stand-in for the maker's util library: the error messages of one imported row (not served by any registry).
package com.calvatro.util.excel.parser.validate;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;

public class ExcelRowError {

    private final Row row;
    private final List<String> errors = new ArrayList<>();

    public ExcelRowError(Row row) {
        this.row = row;
    }

    public Row getRow() {
        return row;
    }

    public String[] getErrors() {
        return errors.toArray(new String[0]);
    }

    void add(String error) {
        errors.add(error);
    }
}
