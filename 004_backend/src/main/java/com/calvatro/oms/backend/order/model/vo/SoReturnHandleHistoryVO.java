/*
 * Holds one record entry for an after-sales return, tied to it by returnCode. Each entry stores
 * who made it, a link to their picture, when it was made, its text, a list of texts and a merchant
 * name. Plain getters and setters store and return every value unchanged.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * @Description: 协商历史VO
 */
@ApiModel("协商历史VO")
public class SoReturnHandleHistoryVO extends BaseVO {
    private Long recordUserId;

    @ApiModelProperty("沟通人姓名")
    private String recordUserName;

    @ApiModelProperty("沟通人头像")
    private String recordUserPicUrl;

    @ApiModelProperty("沟通时间")
    private Date recordDate;

    @ApiModelProperty("沟通记录")
    private String recordContent;

    @ApiModelProperty("售后单编号")
    private String returnCode;

    /**
     * This list sits beside the single recordContent string. Nothing here keeps the two in step,
     * so setting one leaves the other unchanged.
     */
    @ApiModelProperty("沟通记录集合")
    private List<String> recordContentList;
    
    @ApiModelProperty("商家名稱")
    private String merchantName;

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Returns the stored list itself rather than a copy, and null when it was never set.
	 */
	public List<String> getRecordContentList() {
        return recordContentList;
    }

    public void setRecordContentList(List<String> recordContentList) {
        this.recordContentList = recordContentList;
    }

    public Long getRecordUserId() {
        return recordUserId;
    }

    public void setRecordUserId(Long recordUserId) {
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
