/*
 * Adds two free-form string columns, extField1 and extField2, to the fields BasePO defines. No
 * fixed meaning for either column is set in this class.
 */
package com.calvatro.oms.backend.common.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * ProjectExt 持久化对象，对应表 project_ext
 */
public class ProjectExtPO extends BasePO implements IEntity {

    private String extField1;

    private String extField2;

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }
}
