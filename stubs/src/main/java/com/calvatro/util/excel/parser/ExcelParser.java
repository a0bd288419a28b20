// Stand-in for the maker's util library: reads sheet rows into maps, beans or arrays (Apache POI).
package com.calvatro.util.excel.parser;

import com.calvatro.util.excel.ExcelParseException;
import com.calvatro.util.value.ValueUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ReflectionUtils;

public class ExcelParser {

    private final Workbook workbook;
    private final DataFormatter formatter = new DataFormatter();

    public ExcelParser(Workbook workbook) {
        this.workbook = workbook;
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    /**
     * 每个数据行一个 Map（属性名 -> 单元格值），空行跳过
     */
    @SuppressWarnings("rawtypes")
    public List parse2Map(ExcelParseConfig cfg) {
        List<Map<String, Object>> result = new ArrayList<>();
        eachRow(cfg, (row, columns) -> {
            Map<String, Object> map = new LinkedHashMap<>();
            columns.forEach((col, property) -> map.put(property, cellValue(row.getCell(col))));
            result.add(map);
        });
        return result;
    }

    /**
     * 每个数据行一个 bean：按属性类型转换单元格值；转换失败时抛 ExcelParseException
     * （设置了 suppressTypeCastError 时该属性留空）
     */
    public <T> List<T> parse2Bean(ExcelParseConfig cfg, Class<T> type) {
        List<T> result = new ArrayList<>();
        eachRow(cfg, (row, columns) -> {
            T bean = BeanUtils.instantiateClass(type);
            columns.forEach((col, property) -> {
                PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(type, property);
                Method setter = pd == null ? null : pd.getWriteMethod();
                if (setter == null) {
                    return;
                }
                Object value = cellValue(row.getCell(col));
                if (value == null) {
                    return;
                }
                Object converted;
                try {
                    converted = value instanceof Date && !Date.class.isAssignableFrom(pd.getPropertyType())
                            ? ValueUtils.convert(formatter.formatCellValue(row.getCell(col)), pd.getPropertyType())
                            : ValueUtils.convert(value, pd.getPropertyType());
                } catch (RuntimeException e) {
                    if (cfg.isSuppressTypeCastError()) {
                        return;
                    }
                    throw new ExcelParseException(row.getRowNum(), col, property, e);
                }
                ReflectionUtils.invokeMethod(setter, bean, converted);
            });
            result.add(bean);
        });
        return result;
    }

    /**
     * 每个数据行一个字符串数组（按表头列顺序，取单元格显示的文本）
     */
    @SuppressWarnings("rawtypes")
    public List parse2Array(ExcelParseConfig cfg) {
        List<String[]> result = new ArrayList<>();
        eachRow(cfg, (row, columns) -> {
            String[] values = new String[columns.size()];
            int i = 0;
            for (Integer col : columns.keySet()) {
                Cell cell = row.getCell(col);
                values[i++] = cell == null ? null : formatter.formatCellValue(cell);
            }
            result.add(values);
        });
        return result;
    }

    private interface RowHandler {
        void handle(Row row, Map<Integer, String> columns);
    }

    private void eachRow(ExcelParseConfig cfg, RowHandler handler) {
        for (Integer index : cfg.getSheetIndexes()) {
            Sheet sheet = workbook.getSheetAt(index);
            Row title = sheet.getRow(cfg.getTitleRow());
            if (title == null) {
                continue;
            }
            Map<Integer, String> columns = new LinkedHashMap<>();
            for (Cell cell : title) {
                String header = formatter.formatCellValue(cell).trim();
                if (header.isEmpty()) {
                    continue;
                }
                String property = cfg.getColNameMap().get(header);
                if (property == null && cfg.isAutoMapColName()) {
                    property = header;
                }
                if (property != null) {
                    columns.put(cell.getColumnIndex(), property);
                }
            }
            for (int r = cfg.getDataStartRow(); r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row != null && !isBlank(row, columns)) {
                    handler.handle(row, columns);
                }
            }
        }
    }

    private boolean isBlank(Row row, Map<Integer, String> columns) {
        for (Integer col : columns.keySet()) {
            Object value = cellValue(row.getCell(col));
            if (value != null && !"".equals(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 单元格值：文本去首尾空白（空串为 null）、日期格式的数字为 Date、整数值为 Long、其他数字为 Double
     */
    private Object cellValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                String text = cell.getStringCellValue().trim();
                return text.isEmpty() ? null : text;
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return cell.getDateCellValue();
                }
                double d = cell.getNumericCellValue();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                    return (long) d;
                }
                return d;
            case BOOLEAN:
                return cell.getBooleanCellValue();
            default:
                return null;
        }
    }
}
