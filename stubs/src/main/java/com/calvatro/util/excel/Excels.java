// Stand-in for the maker's util library: Excel parser/exporter factory on Apache POI (not served by any registry).
package com.calvatro.util.excel;

import com.calvatro.util.excel.exporter.ExcelExporter;
import com.calvatro.util.excel.parser.ExcelParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Excels {

    /**
     * 读入整个工作簿
     */
    public static ExcelParser newExcelParser(InputStream in, ExcelFileType type) throws IOException {
        return new ExcelParser(type == ExcelFileType.XLS ? new HSSFWorkbook(in) : new XSSFWorkbook(in));
    }

    /**
     * 流式写出的 .xlsx 导出器（内存中只保留最近的行），最多 maxRows 条数据
     */
    public static ExcelExporter newExcelExporterForBigData(int maxRows) {
        return new ExcelExporter(new SXSSFWorkbook(500), maxRows);
    }
}
