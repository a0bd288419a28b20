/*
 * Describes one file attached to an order. It holds the order and parent order codes, a name, a
 * storage path and a type code. It also has the same availability, version and
 * create/update/client marker fields that RefundmentDTO carries. It stores only what is set;
 * nothing resolves the path or checks the type.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoAttachment 数据传输对象
 */
public class SoAttachmentDTO implements Serializable {

    private String orderCode;

    /**
     * Stored alongside orderCode with no rule linking the two; either may be null.
     */
    private String parentOrderCode;

    private String name;

    /**
     * Stored as given; nothing here decides whether it is relative or absolute.
     */
    private String path;

    /**
     * Boxed Integer flag, so null is possible and differs from any set value; read it with a null
     * check.
     */
    private Integer isAvailable;

    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    /**
     * Integer code with no defined set of values in this class.
     */
    private Integer attachmentType;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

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

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public Integer getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Integer attachmentType) {
        this.attachmentType = attachmentType;
    }
}
