// Stand-in for the maker's messaging framework: acknowledge mode of a consumer (not served by any registry).
package com.calvatro.mq.common.consumer;

public enum ConsumerType {
    /** 监听器正常返回后确认，抛异常则重投 */
    CLIENT_ACKNOWLEDGE
}
