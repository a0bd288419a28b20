// Stand-in for the maker's data framework: entity with an id (not served by any registry).
package com.calvatro.db.mybatis.base;

/**
 * 带主键的实体
 */
public interface IBaseId<ID> {

    ID getId();

    void setId(ID id);
}
