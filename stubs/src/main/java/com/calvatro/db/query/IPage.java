// Stand-in for the maker's data framework: page number and page size of a query (not served by any registry).
package com.calvatro.db.query;

/**
 * 分页参数：页码从 1 开始
 */
public interface IPage {

    int getPage();

    void setPage(int page);

    int getLimit();

    void setLimit(int limit);
}
