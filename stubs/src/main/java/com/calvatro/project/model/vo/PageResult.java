// Stand-in for the maker's project framework: a web result carrying one page of a list with its totals (not served by any registry).
package com.calvatro.project.model.vo;

import com.calvatro.db.query.PageVO;

import java.util.List;

/**
 * 分页返回结果：total 为总条数，totalPages 为总页数
 */
public class PageResult<T> extends ListResult<T> {

    private static final long serialVersionUID = 1L;

    private long total;

    private long totalPages;

    public PageResult() {
        super();
    }

    public PageResult(List<T> data) {
        super(data);
    }

    public static <T> PageResult<T> ok(List<T> data) {
        return new PageResult<>(data);
    }

    /**
     * 由分页查询结果构造：数据、总条数、总页数都取自 page
     */
    public static <T> PageResult<T> ok(PageVO<T> page) {
        PageResult<T> result = new PageResult<>(page == null ? null : page.getList());
        if (page != null) {
            result.setTotal(toLong(page.getTotal()));
            result.setTotalPages(toLong(page.getTotalPages()));
        }
        return result;
    }

    private static long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * 设置总条数并返回自身；元素类型随接收方推断，以便 ok(Collections.emptyList()).withTotal(0L) 这样的链式写法
     */
    @SuppressWarnings("unchecked")
    public <E> PageResult<E> withTotal(long total) {
        this.total = total;
        return (PageResult<E>) this;
    }

    @SuppressWarnings("unchecked")
    public <E> PageResult<E> withTotalPages(long totalPages) {
        this.totalPages = totalPages;
        return (PageResult<E>) this;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
