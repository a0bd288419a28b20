// Stand-in for the maker's project framework: context handed to the before-update policies (not served by any registry).
package com.calvatro.project.support.base.model;

/**
 * 更新前上下文：调用方额外指定的不更新字段
 */
public class BeforeUpdateContext {

    private String[] extraExcludeFieldsOnUpdate;

    public BeforeUpdateContext() {
    }

    public BeforeUpdateContext(String[] extraExcludeFieldsOnUpdate) {
        this.extraExcludeFieldsOnUpdate = extraExcludeFieldsOnUpdate;
    }

    public String[] getExtraExcludeFieldsOnUpdate() {
        return extraExcludeFieldsOnUpdate;
    }

    public void setExtraExcludeFieldsOnUpdate(String[] extraExcludeFieldsOnUpdate) {
        this.extraExcludeFieldsOnUpdate = extraExcludeFieldsOnUpdate;
    }
}
