// Stand-in for the maker's paging library: base of objects that carry paging state (not served by any registry).
package com.calvatro.page;

import java.io.Serializable;

/**
 * 分页对象基类
 */
public class Pagination implements Serializable {

    private static final long serialVersionUID = 1L;
}
