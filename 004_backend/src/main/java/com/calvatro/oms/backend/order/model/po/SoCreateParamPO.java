package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoCreateParam 持久化对象，对应表 so_create_param
 */
public class SoCreateParamPO extends BasePO implements IEntity {

    private String inputParam;

    public String getInputParam() {
        return inputParam;
    }

    public void setInputParam(String inputParam) {
        this.inputParam = inputParam;
    }
}
