// Stand-in for the maker's file-store client: result of one upload call.
package com.calvatro.architecture.odfs.upload.client.domain;

import java.util.ArrayList;
import java.util.List;

public class UploadResult {

    private final List<ItemResult> resultDetail = new ArrayList<>();
    private Exception exception;

    public int getSuccessCount() {
        return resultDetail.size();
    }

    public List<ItemResult> getResultDetail() {
        return resultDetail;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
