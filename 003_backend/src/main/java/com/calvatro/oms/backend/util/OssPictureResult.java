/*
 * Outcome of an upload: a Boolean flag plus an untyped payload. Both fields may be null, so test
 * the flag with Boolean.TRUE.equals(getSuccess()) rather than unboxing it.
 */
package com.calvatro.oms.backend.util;

import java.io.Serializable;

/**
 * OSS 文件上传结果：success 是否成功，data 成功时为文件地址/标识
 */
public class OssPictureResult implements Serializable {

    private Boolean success;

    private Object data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
