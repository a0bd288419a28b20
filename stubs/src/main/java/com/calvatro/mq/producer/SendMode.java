// Stand-in for the maker's messaging framework: synchronous or asynchronous sending (not served by any registry).
package com.calvatro.mq.producer;

public enum SendMode {
    /** 等待 broker 确认后返回消息id */
    SYNC_MODE,
    /** 不等待确认，返回 null */
    ASYNC_MODE
}
