// Stand-in for the maker's data framework: one sort order (field and direction) sent by a caller (not served by any registry).
package com.calvatro.db.mybatis;

import java.io.Serializable;

/**
 * 排序：字段名 + 是否升序
 */
public class Sort implements Serializable {

    private static final long serialVersionUID = 1L;

    private String field;
    private boolean asc;

    public Sort() {
    }

    public Sort(String field, boolean asc) {
        this.field = field;
        this.asc = asc;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}
