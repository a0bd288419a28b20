// Stand-in for the maker's project framework: the uploaded file and parameters of a data import (not served by any registry).
package com.calvatro.project.support.data.impt;

import java.util.Map;

public class DataImportParam {

    private final String fileName;
    private final byte[] content;
    private final Map<String, Object> params;

    public DataImportParam(String fileName, byte[] content, Map<String, Object> params) {
        this.fileName = fileName;
        this.content = content;
        this.params = params;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
