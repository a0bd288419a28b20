// Stand-in for the maker's project framework: base of the view (VO) classes (not served by any registry).
package com.calvatro.project.support.base.model;

/**
 * 视图对象基类，字段见 BaseEntity
 */
public class BaseVO extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
