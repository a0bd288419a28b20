/*
 * Display row for one log entry: the note, the name of the acting user, and the time already
 * rendered as a string.
 */
package com.calvatro.oms.backend.log.model;

import java.io.Serializable;

/**
 * Log 视图对象
 */
public class LogVO implements Serializable {

    private String note;

    /**
     * A name rather than an id, so no further lookup is needed to show it.
     */
    private String userName;

    private String timeStr;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
