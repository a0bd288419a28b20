// Stand-in for the maker's project framework: base of the persistent (PO) classes (not served by any registry).
package com.calvatro.project.support.base.model;

/**
 * 持久化对象基类，字段见 BaseEntity
 */
public class BasePO extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
