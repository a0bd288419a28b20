/*
 * Holds one entry of a return's handling history as a plain mutable bean: who recorded it, when,
 * what was written, and which return code it belongs to. Fields start null and accessors pass
 * values through unchecked. The type is serializable through standard Java serialization.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * SoReturnHandleHistory 数据传输对象
 */
public class SoReturnHandleHistoryDTO implements Serializable {

    private Long id;

    private String recordUserName;

    private Long recordUserId;

    private String recordUserPicUrl;

    /**
     * Date is mutable and shared by reference in both directions, so callers should not mutate a
     * Date after handing it over.
     */
    private Date recordDate;

    private String recordContent;

    /**
     * The only link to a return is this code string; the class does not check that it is
     * non-empty.
     */
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public void setRecordUserName(String recordUserName) {
        this.recordUserName = recordUserName;
    }

    public Long getRecordUserId() {
        return recordUserId;
    }

    public void setRecordUserId(Long recordUserId) {
        this.recordUserId = recordUserId;
    }

    public String getRecordUserPicUrl() {
        return recordUserPicUrl;
    }

    public void setRecordUserPicUrl(String recordUserPicUrl) {
        this.recordUserPicUrl = recordUserPicUrl;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }
}
