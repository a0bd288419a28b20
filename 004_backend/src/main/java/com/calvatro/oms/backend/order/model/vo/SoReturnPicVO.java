/*
 * Serializable bean for one return picture, holding an Integer type code and a picture URL; both
 * are null until set and neither is checked.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoReturnPic 视图对象
 */
public class SoReturnPicVO implements Serializable {

    private Integer type;

    private String picUrl;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
