/*
 * Groups dictionary config items under one type code, exposing the DictBuConfigItemPO persistence
 * objects directly.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;

import java.io.Serializable;
import java.util.List;

/**
 * 业务字典配置项
 */
public class DictBuConfigDTO implements Serializable {

    //原因类型编码
    private String typeCode;

    //原因明细
    private List<DictBuConfigItemPO> itemList;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show through in this object.
     */
    public List<DictBuConfigItemPO> getItemList() {
        return itemList;
    }

    public void setItemList(List<DictBuConfigItemPO> itemList) {
        this.itemList = itemList;
    }
}
