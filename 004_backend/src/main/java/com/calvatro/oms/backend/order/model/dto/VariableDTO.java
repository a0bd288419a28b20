/*
 * Describes one variable record (name, operator, field name, display style and resource URL) with
 * a Long id, through plain getters and setters. It implements IEntity, so it can be passed
 * wherever that interface is expected. Swagger annotations document the fields. javax.validation
 * @Size constraints limit string lengths, but only when a validator is run on the object.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@ApiModel("变量表DTO")
public class VariableDTO implements IEntity {
    /**
     * The id has no constraint and is a boxed Long, so it is null until set.
     */
    @ApiModelProperty()
    private Long id;
    /**
     * 变量名
     */
    @ApiModelProperty(value = "变量名", notes = "最大长度：100")
    @Size(min = 0, max = 50)
    private String name;
    /**
     * 运算符
     */
    @ApiModelProperty(value = "运算符", notes = "最大长度：100")
    @Size(min = 0, max = 100)
    private String operator;
    /**
     * 字段名
     */
    @ApiModelProperty(value = "字段名", notes = "最大长度：50")
    @Size(min = 0, max = 50)
    private String fieldName;
    /**
     * 显示样式none,text,number,select
     */
    @ApiModelProperty(value = "显示样式none,text,number,select", notes = "最大长度：50")
    @Size(min = 0, max = 50)
    private String displayStyle;
    /**
     * 数据资源接口URL
     */
    @ApiModelProperty(value = "数据资源接口URL", notes = "最大长度：100")
    @Size(min = 0, max = 100)
    private String resourceUrl;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Any string is accepted. The styles listed in the comment (none, text, number, select) are
     * not checked; validation applies only the 50-character limit.
     */
    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

}
