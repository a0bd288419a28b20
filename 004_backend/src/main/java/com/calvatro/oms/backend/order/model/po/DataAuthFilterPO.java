/*
 * Describes one data-permission filter by name, the class name that handles it, and a sort value;
 * all three are stored as given, with no lookup or validation.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/************************************************
 *               各个数据权限filter
 ***********************************************/
@SuppressWarnings("serial")
public class DataAuthFilterPO extends BasePO implements IEntity {


    /**
     * 名称
     */
    private String name;

    /**
     * 处理的类名
     */
    private String dataProvider;
    /**
     * Boxed, so an unset value stays null; nothing here orders filters by it, so code that sorts
     * by it must handle null.
     */
    private Integer sortValue;


    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setSortValue(Integer sortValue){
        this.sortValue = sortValue;
    }

    public Integer getSortValue(){
        return this.sortValue;
    }

}
