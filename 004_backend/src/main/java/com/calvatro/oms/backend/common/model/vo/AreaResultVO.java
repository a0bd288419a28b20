/*
 * One area node with a numeric code, name, level and parent code. A list of these forms a tree by
 * matching each parentcode to another node's code.
 */
package com.calvatro.oms.backend.common.model.vo;

import java.io.Serializable;

/**
 * AreaResult 视图对象
 */
public class AreaResultVO implements Serializable {

    private Long code;

    private String name;

    private Integer level;

    /**
     * Both codes are boxed Long, so find children with parentcode.equals(code); == on boxed Longs
     * compares identity.
     */
    private Long parentcode;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getParentcode() {
        return parentcode;
    }

    public void setParentcode(Long parentcode) {
        this.parentcode = parentcode;
    }
}
