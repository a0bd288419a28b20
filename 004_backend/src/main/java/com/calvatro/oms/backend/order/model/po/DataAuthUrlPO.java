/*
 * Maps a URL to the kind of data-permission handling it gets, with extra filter information and a
 * remark; its accessors only copy fields.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 数据权限url
 */
@SuppressWarnings("serial")
public class DataAuthUrlPO extends BasePO implements IEntity {



    /**
     * url
     */
    private String url;

    /**
     * 权限处理类型
     */
    private String filterType;

    /**
     * 额外信息：filterType为model即element_modeL_map.model_id，为element-》element_code，为other->配置需要解析的json
     */
    private String filterInfo;

    /**
     * 备注
     */
    private String remark;

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return this.url;
    }

    public void setFilterType(String filterType){
        this.filterType = filterType;
    }

    public String getFilterType(){
        return this.filterType;
    }

    /**
     * Stored as an opaque string whose reading depends on filterType, so change the two together
     * or the info will be read the wrong way.
     */
    public void setFilterInfo(String filterInfo){
        this.filterInfo = filterInfo;
    }

    public String getFilterInfo(){
        return this.filterInfo;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getRemark(){
        return this.remark;
    }

}
