// Stand-in for the maker's util library: writes rows of beans or maps into a workbook (Apache POI).
package com.calvatro.util.excel.exporter;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ReflectionUtils;

public class ExcelExporter {

    private final Workbook workbook;
    private final int maxRows;
    private CellStyle dateStyle;

    public ExcelExporter(Workbook workbook, int maxRows) {
        this.workbook = workbook;
        this.maxRows = maxRows;
    }

    /**
     * 新建一个工作表：首行为表头，其后每条数据一行。超过行数上限时抛 IllegalArgumentException。
     */
    public ExcelExporter setSheetData(List<?> list, ExcelExportConfig cfg) {
        if (list.size() > maxRows) {
            throw new IllegalArgumentException("导出行数 " + list.size() + " 超过上限 " + maxRows);
        }
        Map<String, String> columns = cfg != null && !cfg.getColNameMap().isEmpty()
                ? cfg.getColNameMap() : columnsOf(list);
        Sheet sheet = workbook.createSheet();
        if (sheet instanceof SXSSFSheet && cfg != null && cfg.getSheetRandomAccessWindowSize() != null) {
            ((SXSSFSheet) sheet).setRandomAccessWindowSize(cfg.getSheetRandomAccessWindowSize());
        }
        Row header = sheet.createRow(0);
        int c = 0;
        for (String title : columns.keySet()) {
            header.createCell(c++).setCellValue(title);
        }
        int r = 1;
        for (Object item : list) {
            Row row = sheet.createRow(r++);
            c = 0;
            for (String property : columns.values()) {
                setCell(row.createCell(c++), valueOf(item, property));
            }
        }
        return this;
    }

    public void export(OutputStream os) throws IOException {
        try {
            workbook.write(os);
        } finally {
            if (workbook instanceof SXSSFWorkbook) {
                ((SXSSFWorkbook) workbook).dispose();
            }
        }
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    private static Map<String, String> columnsOf(List<?> list) {
        Map<String, String> columns = new LinkedHashMap<>();
        Object first = list.stream().filter(o -> o != null).findFirst().orElse(null);
        if (first instanceof Map) {
            ((Map<?, ?>) first).keySet().forEach(k -> columns.put(String.valueOf(k), String.valueOf(k)));
        } else if (first != null) {
            for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(first.getClass())) {
                if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                    columns.put(pd.getName(), pd.getName());
                }
            }
        }
        return columns;
    }

    private static Object valueOf(Object item, String property) {
        if (item == null) {
            return null;
        }
        if (item instanceof Map) {
            return ((Map<?, ?>) item).get(property);
        }
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(item.getClass(), property);
        Method getter = pd == null ? null : pd.getReadMethod();
        return getter == null ? null : ReflectionUtils.invokeMethod(getter, item);
    }

    private void setCell(Cell cell, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Number && !(value instanceof BigDecimal && ((BigDecimal) value).precision() > 15)) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else if (value instanceof Date || value instanceof Calendar) {
            if (dateStyle == null) {
                dateStyle = workbook.createCellStyle();
                dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
            }
            if (value instanceof Date) {
                cell.setCellValue((Date) value);
            } else {
                cell.setCellValue((Calendar) value);
            }
            cell.setCellStyle(dateStyle);
        } else {
            cell.setCellValue(value.toString());
        }
    }
}
