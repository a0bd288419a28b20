// Stand-in for the maker's project framework: filter of an area query (not served by any registry).
package com.calvatro.project.support.config.area;

import java.io.Serializable;

/**
 * 区域查询条件，未设置的条件不参与过滤；name 为模糊匹配
 */
public class AreaQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long code;
    private Long parentCode;
    private Integer level;
    private String name;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public Long getParentCode() {
        return parentCode;
    }

    public void setParentCode(Long parentCode) {
        this.parentCode = parentCode;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
