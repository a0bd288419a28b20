// Stand-in for the maker's project framework: the base of web results, a code and a message (not served by any registry).
package com.calvatro.project.model.vo;

import com.calvatro.project.message.CodeEnum;

import java.io.Serializable;

/**
 * 返回结果：code 为 "0" 表示成功
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final Result OK = new Result(CodeEnum.OK.getCode(), null);

    private String code;

    private String message;

    public Result() {
        this.code = CodeEnum.OK.getCode();
    }

    public Result(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
