// Stand-in for the maker's paging library: one page of a list with its total (not served by any registry).
package com.calvatro.page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：listObj 为本页数据，total 为总条数
 */
public class PageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> listObj;

    private int total;

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
