// Stand-in for the maker's project framework: builds import parameters from an uploaded file (not served by any registry).
package com.calvatro.project.support.data.impt;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public final class DataImportHelper {

    private DataImportHelper() {
    }

    /**
     * 读出上传文件内容（请求结束后上传的临时文件会被删除，导入在后台进行，所以先读入内存）
     */
    public static DataImportParam createDataImportParam(MultipartFile file, Map<String, Object> param) {
        try {
            return new DataImportParam(file.getOriginalFilename(), file.getBytes(), param == null ? new HashMap<>() : param);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
