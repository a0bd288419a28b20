// Stand-in for the maker's project framework: the generic result codes (not served by any registry).
package com.calvatro.project.message;

/**
 * 通用返回码：OK 成功，ERROR 失败
 */
public enum CodeEnum implements ICodeMessage {

    OK("0", "success"),
    ERROR("-1", "error");

    private final String code;
    private final String message;

    CodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
