// Stand-in for the maker's file-store client: result for one stored file.
package com.calvatro.architecture.odfs.upload.client.domain;

public class ItemResult {

    private final String fileName;
    private final String url;

    public ItemResult(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
