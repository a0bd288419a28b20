// Stand-in for the maker's project framework: resolved province/city/region codes (not served by any registry).
package com.calvatro.project.support.config.area;

import java.io.Serializable;

/**
 * 由名称解析出的省、市、区编码；未解析到的级别为 null
 */
public class AreaUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long provinceCode;
    private Long cityCode;
    private Long regionCode;

    public Long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public Long getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Long regionCode) {
        this.regionCode = regionCode;
    }
}
