/*
 * Maps a request URL to a data-permission filter type, with filter details and a remark, for the
 * client. Every field is a String, and none is checked.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 数据权限类型与url关系表
 * 客户端：返回给客户端的数据模型
 * </p>
 *
 */

@ApiModel(value = "数据权限类型与url关系表VO")
public class DataAuthUrlVO extends BaseVO {
    /**
     * Held as plain text, so any matching against incoming requests is done by the code that reads
     * it.
     */
    @ApiModelProperty(value = "请求url")
    private String url;

    /**
     * A String type code. Nothing here limits it to known filter types.
     */
    @ApiModelProperty(value = "过滤类型")
    private String filterType;

    /**
     * Free text whose format is decided by the code that consumes it.
     */
    @ApiModelProperty(value = "过滤信息")
    private String filterInfo;

    @ApiModelProperty(value = "备注")
    private String remark;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterType() {
        return this.filterType;
    }

    public void setFilterInfo(String filterInfo) {
        this.filterInfo = filterInfo;
    }

    public String getFilterInfo() {
        return this.filterInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }
}
