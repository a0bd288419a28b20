/*
 * Wraps the in-house Excel library for web export and import, with row limits taken from the
 * environment settings and error reporting back into the uploaded workbook. Exports either write
 * straight to the servlet response as an .xlsx attachment or buffer the whole workbook into an
 * in-memory stream. Imports go from a multipart file or a raw stream, count the data rows, reject
 * files over the limit, then hand a parser to the shared doImport that maps rows to beans, maps or
 * arrays. Parse failures become business exceptions carrying a 1-based row and a readable column
 * title. The writeErrorExcel methods add a red, bold error column to a parsed workbook and write
 * it out.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.util.WebUtils;
import com.calvatro.util.ArrayUtils;
import com.calvatro.util.excel.ExcelFileType;
import com.calvatro.util.excel.ExcelParseException;
import com.calvatro.util.excel.Excels;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;
import com.calvatro.util.excel.ext.ColumnNameConvertor;
import com.calvatro.util.excel.ext.ExcelUtil;
import com.calvatro.util.excel.parser.ExcelParseConfig;
import com.calvatro.util.excel.parser.ExcelParser;
import com.calvatro.util.excel.parser.validate.ExcelErrorCollector;
import com.calvatro.util.excel.parser.validate.ExcelRowError;
import com.calvatro.util.exception.ExceptionUtils;
import com.calvatro.util.io.Closer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class ExcelUtils {
    private ExcelUtils() {
    }

    /**
     * Read from the OmsEnv singleton on each call, so the limit can change without a restart of
     * this class.
     */
    public static int getMaxExportMaxRows() {
        return OmsEnv.getInstance().getMaxExportRows();
    }

    public static int getMaxImportRows() {
        return OmsEnv.getInstance().getMaxImportRows();
    }



    /**
     * Uses the big-data exporter sized by the export row limit. The response stream is closed in
     * finally even if setting the header or exporting fails.
     */
    public static void doExport(String name, List<?> list, ExcelExportConfig cfg, HttpServletRequest req, HttpServletResponse res) throws Exception {
        ExcelExporter exporter = Excels.newExcelExporterForBigData(getMaxExportMaxRows());
        OutputStream os = res.getOutputStream();

        try {
            WebUtils.setXlsxAttachmentHeader(req, res, name + ".xlsx");
            exporter.setSheetData(list, cfg).export(os);
        } finally {
            Closer.close(os);
        }

    }

    /**
     * Closes the response stream the way try-with-resources would: if the export throws, a failure
     * while closing is attached to it as suppressed, so the export error is the one that reaches
     * the caller.
     */
    public static <T> void doExport(String name, List<? extends T> list, Class<T> klass, ExcelExportConfig cfg, ColumnNameConvertor nameConvertor, HttpServletRequest req, HttpServletResponse res) throws Exception {
        OutputStream os = res.getOutputStream();
        Throwable primaryError = null;

        try {
            WebUtils.setXlsxAttachmentHeader(req, res, name + ".xlsx");
            ExcelUtil.doExport(list, klass, os, cfg, nameConvertor);
        } catch (Throwable t) {
            primaryError = t;
            throw t;
        } finally {
            if (os != null) {
                if (primaryError != null) {
                    try {
                        os.close();
                    } catch (Throwable closeError) {
                        primaryError.addSuppressed(closeError);
                    }
                } else {
                    os.close();
                }
            }


        }

    }

    /**
     * Reads the part named "fileData"; with no such part the method returns null rather than an
     * empty list, so callers must check for null.
     */
    public static <T> List<T> doImport(Class<T> resultClass, ExcelParseConfig cfg, ColumnNameConvertor nameConvertor, MultipartHttpServletRequest request) throws Exception {
        MultipartFile multipartFile = request.getFile("fileData");
        if (multipartFile == null) {
            return null;
        } else {
            InputStream stream = multipartFile.getInputStream();
            Throwable primaryError = null;

            Object result;
            try {
                // Goes through the stream overload, so the environment's import row limit applies
                // here.
                result = doImport(stream, multipartFile.getOriginalFilename(), resultClass, cfg, nameConvertor);
            } catch (Throwable t) {
                primaryError = t;
                throw t;
            } finally {
                if (stream != null) {
                    if (primaryError != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        stream.close();
                    }
                }

            }

            return (List) result;
        }
    }

    /**
     * Same as the overload below but the caller supplies the row limit; maxRow must not be null or
     * unboxing throws. The check runs before parsing, so an oversized file fails fast with
     * business code "070254".
     */
    public static <T> List<T> doImport(InputStream stream, String filename, Class<T> resultClass, ExcelParseConfig cfg, ColumnNameConvertor nameConvertor, Integer maxRow) throws Exception {
        ExcelParser parser = Excels.newExcelParser(stream, ExcelFileType.getFileType(filename));
        int dataRows = getDataRows(parser, cfg);
        if (dataRows > maxRow.intValue()) {
            throw OdyExceptionFactory.businessException("070254", new Object[0]);
        }
        return doImport(parser, resultClass, cfg, nameConvertor);
    }

    public static <T> List<T> doImport(InputStream stream, String filename, Class<T> resultClass, ExcelParseConfig cfg, ColumnNameConvertor nameConvertor) throws Exception {
        ExcelParser parser = Excels.newExcelParser(stream, ExcelFileType.getFileType(filename));
        int dataRows = getDataRows(parser, cfg);
        if (dataRows > getMaxImportRows()) {
            throw OdyExceptionFactory.businessException("070254", new Object[0]);
        }
        return doImport(parser, resultClass, cfg, nameConvertor);
    }

    /**
     * 导入
     *
     * @param parser        文件解析器
     * @param resultClass   结果类型
     * @param cfg           导入配置
     * @param nameConvertor 列名转化
     * @param <T>           泛型类型
     * @return 解析结果
     * @throws Exception 解析异常
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> doImport(ExcelParser parser, Class<T> resultClass, ExcelParseConfig cfg, ColumnNameConvertor nameConvertor) throws Exception {
        try {
            // A mapping is built from resultClass only when the config neither auto-maps column
            // names nor already has a column name map; such generated configs also suppress type
            // cast errors instead of failing on them.
            if (!(cfg.isAutoMapColName() || !cfg.getColNameMap().isEmpty())) {
                cfg = ExcelUtil.makeImportConfig(resultClass, cfg, nameConvertor);
                cfg.setSuppressTypeCastError(true);
            }

            // Array types go to parse2Array, Map types to parse2Map, and any other class is parsed
            // as a bean.
            if (!resultClass.isArray()) {
                return (Map.class.isAssignableFrom(resultClass) ? parser.parse2Map(cfg) : parser.parse2Bean(cfg, resultClass));
            } else {
                return parser.parse2Array(cfg);
            }

        } catch (ExcelParseException epe) {
            String errmsg = "格式错误，请检查。";
            // The default message is replaced only when the root cause is a VisibleException,
            // whose message is meant for the user.
            Throwable cause = ExceptionUtils.getOriginal(epe);
            if (cause != null && cause instanceof VisibleException) {
                errmsg = ((VisibleException) cause).getMessage();
            }

            // Without a field name the title is the 1-based column, e.g. column index 2 gives "第
            // 3". Otherwise the name map (title to field) is inverted to look the title up by
            // field; when two titles map to one field, the later entry wins.
            String columnTitle = StringUtils.isEmpty(epe.getColName()) ? String.format("第 %d", epe.getColumn() + 1) : ((Map<String, String>) cfg.getColNameMap().entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey, (a, b) -> {
                return b;
            }))).get(epe.getColName());
            // The row is reported 1-based, so row index 9 appears as 10.
            throw OdyExceptionFactory.businessException(epe, "070046", new Object[]{epe.getRow() + 1, columnTitle, errmsg});
        }
    }

    /**
     * 获取导入数据行数
     *
     * @param parser Excel解析器
     * @param cfg    配置
     * @return 行数
     */
    public static int getDataRows(ExcelParser parser, ExcelParseConfig cfg) {
        // Sums each configured sheet's physical rows minus the data start row, e.g. 101 physical
        // rows with dataStartRow 1 gives 100. Physical rows are only the rows that exist in the
        // sheet, so fully blank rows are not counted.
        int dataRows = 0;
        for (Integer index : cfg.getSheetIndexes()) {
            dataRows += parser.getWorkbook().getSheetAt(index).getPhysicalNumberOfRows() - cfg.getDataStartRow();
        }
        return dataRows;
    }


	/**
	 * Writes the whole workbook into a byte array and returns a stream over it, so the full file
	 * is held in memory.
	 */
	public static InputStream getDoExportInputStream(String name, List<?> list, ExcelExportConfig cfg) throws Exception {
		ExcelExporter exporter = Excels.newExcelExporterForBigData(getMaxExportMaxRows());
		exporter.setSheetData(list, cfg);
		InputStream fs = null;

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		Throwable primaryError = null;

		try {
			Workbook workbook = exporter.getWorkbook();
			workbook.write(os);
			byte[] byteArray = os.toByteArray();
			fs = new ByteArrayInputStream(byteArray);
		} catch (Throwable t) {
			primaryError = t;
			throw t;
		} finally {
			if (os != null) {
				if (primaryError != null) {
					try {
						os.close();
					} catch (Throwable closeError) {
						primaryError.addSuppressed(closeError);
					}
				} else {
					os.close();
				}
			}

		}

		return fs;
	}

	/**
     * 将导入出错excel，写回到导入excel 中
     *
     * @param parseConfig
     * @param excelErrColl
     * @param errColHeader 导入文件中错误列的 header文字
     * @param os           输出流
     */


	public static void writeErrorExcel(ExcelParseConfig parseConfig, ExcelErrorCollector excelErrColl, String errColHeader, OutputStream os) throws IOException {
        // With no errors nothing at all is written to os.
        if (!excelErrColl.hasAnyError()) {
            return;
        }
        Set<String> sheetNameSet = new HashSet<>();
        Map<String, Integer> errColMap = Maps.newHashMap();
        CellStyle style = excelErrColl.getWorkbook().createCellStyle();
        Font font = excelErrColl.getWorkbook().createFont();
        font.setColor(Font.COLOR_RED);
        font.setBold(true);
        style.setFont(font);

        int titleRow = parseConfig.getTitleRow();

        for (ExcelRowError error : excelErrColl.getRowIterator()) {
            Row row = error.getRow();
            // The error header is created once per sheet, on that sheet's first error row.
            if (!sheetNameSet.contains(row.getSheet().getSheetName())) {
                sheetNameSet.add(row.getSheet().getSheetName());

                Row firstRow = row.getSheet().getRow(titleRow);
                // getLastCellNum is one past the last cell index, so adding 1 leaves one blank
                // column between the data and the error column, e.g. title cells 0 to 4 give 5, so
                // errors go in column 6.
                int col = firstRow.getLastCellNum() + 1;
                errColMap.put(row.getSheet().getSheetName(), col);

                row.getSheet().autoSizeColumn(col);

                Cell cell = firstRow.createCell(col, CellType.STRING);
                cell.setCellValue(errColHeader);
                cell.setCellStyle(style);
            }

            // Each row's message goes into the same column as its sheet's error header.
            int col = errColMap.get(row.getSheet().getSheetName());
            Cell cell = row.createCell(col, CellType.STRING);
            // All of a row's errors go into one cell, joined by commas.
            cell.setCellValue(ArrayUtils.join(error.getErrors(), ","));
            cell.setCellStyle(style);
        }

        // Writes the collector's workbook, which now includes the added error cells.
        excelErrColl.getWorkbook().write(os);
    }

    /**
     * Works on the first sheet only and always writes the workbook, even with an empty error list.
     * Each ExcelMsg line is used directly as a 0-based row index.
     */
    public static void writeErrorExcel(Workbook workbook, ExcelParseConfig parseConfig, List<ExcelMsg> errors, OutputStream os) throws IOException {
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setColor(Font.COLOR_RED);
        font.setBold(true);
        style.setFont(font);
        int titleRow = parseConfig.getTitleRow();
        // Keyed by row and column so several messages for one row share a cell; since the column
        // is fixed, this is effectively one cell per row.
        Map<Pair<Integer,Integer>,Cell> cellCache = Maps.newHashMap();
        Sheet sheet = workbook.getSheetAt(0);

        // As in the overload above, lastCellNum + 1 leaves one empty column before the error
        // column.
        int col = sheet.getRow(titleRow).getLastCellNum() + 1;

        sheet.autoSizeColumn(col);
        for (ExcelMsg line : errors) {
            Row row = sheet.getRow(line.getLine());
            Cell cell = cellCache.get(Pair.of(line.getLine(), col));
            if (cell == null){
                cell = row.createCell(col, CellType.STRING);
                cell.setCellStyle(style);
                cell.setCellValue(line.getMsg());
                cellCache.put(Pair.of(line.getLine(), col), cell);
            }else{
                // A second or later message for the same row is appended after a semicolon, e.g.
                // "a" then "b" gives "a;b".
                cell.setCellValue(cell.getStringCellValue() + ";" + line.getMsg());
            }
        }

        workbook.write(os);
    }

}
