/*
 * Persistent dictionary entry extending BasePO: a code and name grouped by category, a parent code
 * that can point at another entry's code, and a separate update timestamp, all held as plain
 * properties.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * DictCode 持久化对象，对应表 dict_code
 */
public class DictCodePO extends BasePO implements IEntity {

    private String category;

    private String code;

    private String name;

    /**
     * Holds another entry's code as a plain string; nothing here checks that such an entry exists
     * or that the chain of parents ends.
     */
    private String parentCode;

    private Date updateTimeDb;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    /**
     * Keeps the caller's Date reference itself, so changing that Date object afterwards also
     * changes this entity's value.
     */
    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
