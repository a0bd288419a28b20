/*
 * Serializable holder pairing an application code with its display name. Both are plain mutable
 * strings, with unchecked getters and setters and no validation or defaults.
 */
package com.calvatro.oms.backend.common.client.channel;

import java.io.Serializable;

public class AppInfoResp implements Serializable {

    private String appCode;

    private String appName;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
