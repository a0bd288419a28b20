/*
 * Describes one variable as a persistence record: a name, the operator for its values, the field
 * name it maps to, a front-end display style and a resource URL. Every member is a plain accessor
 * over a String field, so all values start as null and nothing is validated.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class VariablePO extends BasePO implements IEntity{

    /**
     * 变量名称
     */
    private String name;

    /**
     * 变量值运算符
     */
    private String operator;

    /**
     * 变量字段名称
     */
    private String fieldName;

    /**
     * ui前端展示方案
     */
    private String displayStyle;

    /**
     * 静态资源获取方案
     */
    private String resourceUrl;


    /**
     * 设置变量名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取变量名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置变量值运算符
     */
    public void setOperator(String operator) {
        // The operator is free text, and the setter stores whatever is passed, null included.
        this.operator = operator;
    }

    /**
     * 获取变量值运算符
     */
    public String getOperator() {
        return operator;
    }

    /**
     * 设置变量字段名称
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * 获取变量字段名称
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * 设置ui前端展示方案
     */
    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    /**
     * 获取ui前端展示方案
     */
    public String getDisplayStyle() {
        return displayStyle;
    }

    /**
     * 设置静态资源获取方案
     */
    public void setResourceUrl(String resourceUrl) {
        // The URL is stored exactly as given; the class never fetches or checks it.
        this.resourceUrl = resourceUrl;
    }

    /**
     * 获取静态资源获取方案
     */
    public String getResourceUrl() {
        return resourceUrl;
    }

}
