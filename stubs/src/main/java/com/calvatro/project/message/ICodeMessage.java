// Stand-in for the maker's project framework: a code with its message key (not served by any registry).
package com.calvatro.project.message;

/**
 * 错误码及其消息（消息可为国际化 key）
 */
public interface ICodeMessage {

    String getCode();

    String getMessage();
}
