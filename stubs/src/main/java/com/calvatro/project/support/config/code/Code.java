// Stand-in for the maker's project framework: one entry of the code dictionary (not served by any registry).
package com.calvatro.project.support.config.code;

import java.io.Serializable;
import java.util.List;

/**
 * 码表项：某个 pool 下某分类（category）的一个码及其名称
 */
public class Code implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String pool;
    private String category;
    private String parentCode;
    private String code;
    private String name;
    private Integer dataType;
    private String language;
    private Integer sort;
    private List<Code> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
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

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public List<Code> getChildren() {
        return children;
    }

    public void setChildren(List<Code> children) {
        this.children = children;
    }
}
