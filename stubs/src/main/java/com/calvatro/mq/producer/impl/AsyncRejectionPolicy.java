// Stand-in for the maker's messaging framework: what an asynchronous send does when the client refuses it (not served by any registry).
package com.calvatro.mq.producer.impl;

public enum AsyncRejectionPolicy {
    /** 发送失败抛出 SendFailedException */
    ABORT,
    /** 改为同步发送 */
    CALLER_RUNS
}
