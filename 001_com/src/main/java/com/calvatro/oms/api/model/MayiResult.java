/*
 * Carries an outcome flag and a message with no data payload. success() and error() build the two
 * fixed results, while the constructors and setters accept any pair.
 */
package com.calvatro.oms.api.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(
        description = "请求结果(无数据)"
)
public class MayiResult {
    @ApiModelProperty("返回结果")
    private Boolean success;
    @ApiModelProperty("返回信息")
    private String msg;

    /**
     * Leaves both fields null, so getSuccess() returns null rather than false until a value is
     * set.
     */
    public MayiResult() {
    }

    public static MayiResult success() {
        return new MayiResult(true, "ok");
    }

    public static MayiResult error() {
        return new MayiResult(false, "error");
    }

    public MayiResult(Boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
