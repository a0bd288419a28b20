// Stand-in for the maker's project framework: page number and page size (not served by any registry).
package com.calvatro.project.query;

import com.calvatro.db.query.IPage;

import java.io.Serializable;

/**
 * 分页：page 从 1 开始
 */
public class PageBean implements IPage, Serializable {

    private static final long serialVersionUID = 1L;

    private int page = 1;
    private int limit = 10;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
