// Stand-in for the maker's util library: bean-class driven import/export settings (not served by any registry).
package com.calvatro.util.excel.ext;

import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;
import com.calvatro.util.excel.parser.ExcelParseConfig;

import java.beans.PropertyDescriptor;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanUtils;

public class ExcelUtil {

    /**
     * 按类的属性导出：配置没有列时取类的全部可读属性，标题由 nameConvertor 给出（为 null 时用属性名）
     */
    public static <T> void doExport(List<? extends T> list, Class<T> klass, OutputStream os, ExcelExportConfig cfg, ColumnNameConvertor nameConvertor) throws Exception {
        ExcelExportConfig config = cfg != null ? cfg : new ExcelExportConfig();
        if (config.getColNameMap().isEmpty()) {
            for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(klass)) {
                if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                    config.mapColName(title(klass, pd.getName(), nameConvertor), pd.getName());
                }
            }
        }
        new ExcelExporter(new XSSFWorkbook(), Integer.MAX_VALUE).setSheetData(list, config).export(os);
    }

    /**
     * 按类的可写属性生成导入设置（行设置沿用 cfg），标题由 nameConvertor 给出（为 null 时用属性名）
     */
    public static ExcelParseConfig makeImportConfig(Class<?> klass, ExcelParseConfig cfg, ColumnNameConvertor nameConvertor) {
        ExcelParseConfig config = cfg.copySettings();
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(klass)) {
            if (pd.getWriteMethod() != null) {
                config.mapColName(title(klass, pd.getName(), nameConvertor), pd.getName());
            }
        }
        return config;
    }

    private static String title(Class<?> klass, String property, ColumnNameConvertor nameConvertor) {
        String title = nameConvertor == null ? null : nameConvertor.convert(klass, property);
        return title == null ? property : title;
    }
}
