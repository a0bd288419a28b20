/*
 * Query parameter naming a table, optional select columns and an optional prefix; columns default
 * to "*" when none were given.
 */
package com.calvatro.oms.backend.core.db;

import com.calvatro.db.mybatis.QueryParam;

/**
 * 仅支持查表
 */
public class TableQueryParam extends QueryParam {

    private String table;
    private String selectColumns;
    /**
     * Starts as "" so getPrefix never returns null unless setPrefix is given null.
     */
    private String prefix = "";

    public TableQueryParam(String table){
        this.table = table;
    }

    public TableQueryParam(String table, String selectColumns){
        this.table = table;
        this.selectColumns = selectColumns;
    }

    public TableQueryParam setPrefix(String prefix){
        this.prefix = prefix;
        // Kept here for getPrefix and also passed to the parent query so it takes effect there.
        super.withPrefix(prefix);
        return this;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTable() {
        return table;
    }

    public String getSelectColumns() {
        return selectColumns == null?"*":selectColumns;
    }

}
