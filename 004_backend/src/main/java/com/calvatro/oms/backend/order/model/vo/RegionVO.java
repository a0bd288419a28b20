/*
 * Recursive region node: a code, an integer all flag and a nested list of child RegionVO entries.
 * Nesting these builds a region tree of any depth.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Region 视图对象
 */
public class RegionVO implements Serializable {

    private String code;

    private Integer all;

    private List<RegionVO> regions;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getAll() {
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }

    public List<RegionVO> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionVO> regions) {
        this.regions = regions;
    }
}
