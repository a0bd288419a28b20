/*
 * Records one entry in the handling history of an after-sales return, linked to it by returnCode.
 * It holds who wrote the entry (user id, name and picture URL), when, and the entry text. The
 * accessors store and return the values unchanged.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class SoReturnHandleHistoryPO extends BasePO {

    private String recordUserName;

    private Long recordUserId;

    private String recordUserPicUrl;

    private Date recordDate;

    private String recordContent;

    @ApiModelProperty(value = "售后单编号")
    private String returnCode;

    public Long getRecordUserId(){
        return recordUserId;
    }
    public void setRecordUserId(Long recordUserId){
        this.recordUserId = recordUserId;
    }

    public void setRecordUserName(String recordUserName) {
        this.recordUserName = recordUserName;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public void setRecordUserPicUrl(String recordUserPicUrl) {
        this.recordUserPicUrl = recordUserPicUrl;
    }

    public String getRecordUserPicUrl() {
        return recordUserPicUrl;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, and the getter returns that same
     * object. Changing the Date elsewhere afterwards therefore also changes this record.
     */
    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
