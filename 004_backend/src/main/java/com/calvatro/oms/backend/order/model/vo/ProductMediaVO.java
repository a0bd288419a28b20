/*
 * Describes one product picture: its URL, a main-picture flag, a view-angle code, a type code and
 * a sort value. Only sortValue has a preset value; the others start null. toString prints all five
 * fields for logging.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("ProductMediaVO")
public class ProductMediaVO {

    @ApiModelProperty("图片地址")
    private String pictureUrl;

    /**
     * The main-picture flag is an Integer coded 1 yes and 0 no; null means it was never set.
     */
    @ApiModelProperty("是否主图 1:是 0:否")
    private Integer isMainPicture;

    /**
     * 1:正⾯图⽚,2:拆包正面图⽚,3:45°角图⽚,4:下底面图⽚,5:左侧图⽚,6:右面图⽚,7:上底面图⽚,8:背面图⽚
     */
    @ApiModelProperty("1:正\u2faf图\u2f5a,2:拆包正面图\u2f5a,3:45°角图\u2f5a,4:下底面图\u2f5a,5:左侧图\u2f5a,6:右面图\u2f5a,7:上底面图\u2f5a,8:背面图\u2f5a")
    private Integer picType;

    /**
     * This field has no API description, and the shown code gives no meaning to its values.
     */
    private Integer type;

    /**
     * New instances start with a sort value of 1, so a picture whose order was never set sorts as
     * 1; the setter can still overwrite it with null.
     */
    private Integer sortValue = 1;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Integer getIsMainPicture() {
        return isMainPicture;
    }

    public void setIsMainPicture(Integer isMainPicture) {
        this.isMainPicture = isMainPicture;
    }

    public Integer getPicType() {
        return picType;
    }

    public void setPicType(Integer picType) {
        this.picType = picType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, for example pictureUrl='null',
        // so a log line shows which fields were never filled.
        return "ProductMediaDTO{" +
                "pictureUrl='" + pictureUrl + '\'' +
                ", isMainPicture=" + isMainPicture +
                ", picType=" + picType +
                ", type=" + type +
                ", sortValue=" + sortValue +
                '}';
    }
}
