// Stand-in for the maker's project framework: a message about one row of an imported sheet (not served by any registry).
package com.calvatro.project.support.data.model;

import java.io.Serializable;

/**
 * 导入表格某行的提示：line 为表格行号（从 0 起），msg 为提示文字
 */
public class ExcelMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private int line;

    private String msg;

    public ExcelMsg() {
    }

    public ExcelMsg(int line, String msg) {
        this.line = line;
        this.msg = msg;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
