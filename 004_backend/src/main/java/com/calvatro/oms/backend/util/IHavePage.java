/*
 * Lets any implementer satisfy IPage's page and limit accessors without fields of its own. Each
 * getter and setter reads or writes the object that PageArgs.of returns for this instance.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.db.query.IPage;

/**
 * 基于 PageArgs 保存分页参数的 IPage 默认实现
 */
public interface IHavePage extends IPage {
    default int getPage() {return PageArgs.of(this).page;}
    default void setPage(final int page) {PageArgs.of(this).page = page;}
    default int getLimit() {return PageArgs.of(this).limit;}
    default void setLimit(final int limit) {PageArgs.of(this).limit = limit;}
}
