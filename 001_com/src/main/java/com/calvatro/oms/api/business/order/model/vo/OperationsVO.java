/*
 * Two Integer flags telling the front end whether to show the comment entry and a countdown for an
 * after-sale document. Either may be null, and this class fixes no encoding for true or false.
 */
package com.calvatro.oms.api.business.order.model.vo;

import java.io.Serializable;

/**
 * 售后单可做的操作
 */
public class OperationsVO implements Serializable {

    private Integer isShowComment;

    private Integer isShowCountDown;

    public Integer getIsShowComment() {
        return isShowComment;
    }

    public void setIsShowComment(Integer isShowComment) {
        this.isShowComment = isShowComment;
    }

    public Integer getIsShowCountDown() {
        return isShowCountDown;
    }

    public void setIsShowCountDown(Integer isShowCountDown) {
        this.isShowCountDown = isShowCountDown;
    }
}
