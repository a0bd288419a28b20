package com.calvatro.oms.backend.common.model.vo;

import java.io.Serializable;

/**
 * AreaResult 视图对象
 */
public class AreaResultVO implements Serializable {

    private Long parentcode;

    public Long getParentcode() {
        return parentcode;
    }

    public void setParentcode(Long parentcode) {
        this.parentcode = parentcode;
    }
}
