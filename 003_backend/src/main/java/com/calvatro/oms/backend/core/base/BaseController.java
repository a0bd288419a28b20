/*
 * Base class for web controllers, supplying a per-subclass logger, argument checks, Excel import
 * and export, and builders for JsonResult replies. Every check and Excel method hands straight off
 * to ValidUtils or ExcelUtils, so failure handling is theirs. The reply builders differ only in
 * the code and message they set: "0" with a fixed success message, "-1" with a caller message, or
 * both given by the caller.
 */
package com.calvatro.oms.backend.core.base;

import com.calvatro.oms.backend.util.ExcelUtils;
import com.calvatro.project.message.ICodeMessage;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.ext.ColumnNameConvertor;
import com.calvatro.util.excel.parser.ExcelParseConfig;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ody.soa.social.request.model.JsonResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 所有controller的基础方法类
 */
public abstract class BaseController {

    /**
     * Built from getClass(), so log lines carry the concrete subclass name rather than
     * BaseController.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    protected void notNull(Object o) {
        ValidUtils.notNull(o);
    }

    protected void notNull(Object o, ICodeMessage codeMsg) {
        ValidUtils.notNull(o, codeMsg);
    }

    protected void notEmpty(Object[] o) {
        ValidUtils.notEmpty(o);
    }

    protected void notEmpty(Collection<?> o) {
        ValidUtils.notEmpty(o);
    }

    protected void fieldNotNull(Object o, String field) {
        ValidUtils.fieldNotNull(o, field);
    }

    protected void fieldNotNull(Class<?> objClass, String propName, Object propValue) {
        ValidUtils.fieldNotNull(objClass, propName, propValue);
    }

    protected void fieldNotEmpty(Object o, String field) {
        ValidUtils.fieldNotEmpty(o, field);
    }

    protected void fieldNotEmpty(Class<?> objClass, String propName, Object[] propValue) {
        ValidUtils.fieldNotEmpty(objClass, propName, propValue);
    }
    
    /**
     * 导出
     * @param fileName
     * @param columns
     * @param exportConfig
     * @param req
     * @param res
     * @throws Exception
     */
    @SuppressWarnings("rawtypes")
    protected void doExport(String fileName, List columns, ExcelExportConfig exportConfig, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // Every export through this overload forces the window size to -1 on the caller's config,
        // overriding any value set earlier; the customised-header overload below passes its config
        // through untouched.
        exportConfig.withSheetRandomAccessWindowSize(-1);
        ExcelUtils.doExport(fileName, columns, exportConfig, req, res);
    }
    
    /**
     * 批量列表导出，用于定制列头
     * @param fileName
     * @param columns
     * @param tClass
     * @param config
     * @param nameConvertor
     * @param req
     * @param res
     * @param <T>
     * @throws Exception
     */
    protected <T> void doExport(String fileName, List<? extends T> columns, Class<T> tClass, ExcelExportConfig config, ColumnNameConvertor nameConvertor, HttpServletRequest req, HttpServletResponse res) throws Exception{
        ExcelUtils.doExport(fileName , columns, tClass, config, nameConvertor, req, res);
    }
    
    /**
     * 批量导入
     * @param filename
     * @param tClass
     * @param config
     * @param inputStream
     * @param <T>
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> doImport(String filename, Class<T> tClass, ExcelParseConfig config, InputStream inputStream) throws Exception {
        // The fifth argument is passed as null, and the raw result is cast to List<T> without a
        // check, so a wrong element type only shows up when an element is read.
        return (List<T>) ExcelUtils.doImport(inputStream, filename, tClass, config, null);
    }
    
    /**
     * 批量导入(需传最大行数)
     * @param filename
     * @param tClass
     * @param config
     * @param inputStream
     * @param <T>
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> doImport(String filename, Class<T> tClass, ExcelParseConfig config, InputStream inputStream, Integer maxRow) throws Exception {
        // Same as the overload above, but maxRow is passed on to ExcelUtils so it can cap the rows
        // read.
        return (List<T>) ExcelUtils.doImport(inputStream, filename, tClass, config, null, maxRow);
    }
    
    /**
     * 批量导入
     * @param tClass
     * @param parseConfig
     * @param nameConvertor
     * @param request
     * @param <T>
     * @return
     * @throws Exception
     */
    protected <T> List<T> doImport(Class<T> tClass, ExcelParseConfig parseConfig, ColumnNameConvertor nameConvertor, MultipartHttpServletRequest request) throws Exception {
        // The file is taken from the multipart request itself rather than from a caller-supplied
        // stream, and column headers are mapped through nameConvertor.
        return ExcelUtils.doImport(tClass, parseConfig, nameConvertor, request);
    }

    /**
     * 前端success，返回对象
     * @param <T>
     * @param data
     * @return
     */
    public <T> JsonResult<T> successReturnObject(T data) {
        // Code "0" with the fixed success message; returnSuccess below builds the same reply.
        JsonResult<T> jsonResult = new JsonResult<>();
        jsonResult.setCode("0");
        jsonResult.setMessage("操作成功");
        jsonResult.setData(data);
        return jsonResult;
    }

    /**
     * 前端fail，返回对象
     * @param message
     * @param <T>
     * @return
     */
    public <T> JsonResult<T> failReturnObject(String message) {
        JsonResult<T> jsonResult = new JsonResult<>();
        // Only code and message are set; data is left at whatever JsonResult starts with.
        jsonResult.setCode("-1");
        jsonResult.setMessage(message);
        return jsonResult;
    }

    /**
     * 生成响应bean
     * @param code
     * @param message
     * @param data
     * @param <T>
     * @return
     */
    protected <T> JsonResult<T> generateJsonResult(String code, String message, T data) {
        // Nothing is defaulted here, so a null code or message goes into the reply as given.
        JsonResult<T> jsonResult = new JsonResult<>();
        jsonResult.setCode(code);
        jsonResult.setMessage(message);
        jsonResult.setData(data);
        return jsonResult;
    }

    /**
     * return success
     * @return
     */
    protected <T> JsonResult<T> returnSuccess(T data) {
        JsonResult<T> jsonResult = new JsonResult<>();
        // 0 + "" yields "0", so this reply matches successReturnObject.
        jsonResult.setCode(0 + "");
        jsonResult.setMessage("操作成功");
        jsonResult.setData(data);
        return jsonResult;
    }
}
