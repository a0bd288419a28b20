// Stand-in for the maker's messaging framework: how a message body is encoded (not served by any registry).
package com.calvatro.mq.common;

public enum ProtocolType {
    /** Hessian 二进制序列化 */
    HESSIAN,
    /** JSON 文本 */
    JSON
}
