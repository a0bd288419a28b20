/*
 * Serializable holder for one manual-order attachment: its display name, its path, and a numeric
 * attachment type.
 */
package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

/**
 * ManualOrderAttachment 视图对象
 */
public class ManualOrderAttachmentVO implements Serializable {

    private String name;

    private String path;

    /**
     * A boxed Integer, so an attachment whose type is not set stays null rather than 0.
     */
    private Integer attachmentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Integer attachmentType) {
        this.attachmentType = attachmentType;
    }
}
