// Stand-in for the maker's project framework: marker for entity, VO and DTO classes (not served by any registry).
package com.calvatro.project.base;

/**
 * 实体标记接口
 */
public interface IEntity {
}
