// Stand-in for the maker's exception library: an error code with its resolved message (not served by any registry).
package com.calvatro.exception.model;

/**
 * 错误码与消息文件中对应的文字
 */
public class ExceptionCode {

    private final String code;
    private final String message;

    public ExceptionCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
