/*
 * Query arguments that carry a PageBean page; withPage is the chaining form of setPage, and the
 * getter exposes the page as IPage.
 */
package com.calvatro.oms.backend.core.bean;

import com.calvatro.db.query.IPage;
import com.calvatro.project.query.PageBean;
import com.calvatro.project.query.QueryArgs;

public class RemoteQueryArgs extends QueryArgs {

    private PageBean page;

    public IPage getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public RemoteQueryArgs withPage(PageBean page) {
        this.page = page;
        return this;
    }
}
