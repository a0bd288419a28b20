/*
 * Result of one upload returned to the client: the file's name and the URL where it can be
 * fetched. Both are plain mutable strings.
 */
package com.calvatro.oms.backend.common.model.vo;

import java.io.Serializable;

/**
 * UploadReturn 视图对象
 */
public class UploadReturnVO implements Serializable {

    private String name;

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
