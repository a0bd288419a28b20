/*
 * Models the reply envelope of a POP interface call: a call-level status, a business code, a
 * message, an untyped payload and a list of per-item errors for batch calls. Per the annotations
 * status 0 only says the call itself went through; business success needs code "0", and "4003"
 * marks a partial failure whose details go in errorList.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("PopVO")
public class PopVO {
    @ApiModelProperty("0：成功；-1 失败； 0代表调用POP接口成功了；-1 主要是接口内部报错，sign校验不通过；其他情况基本都是0；")
    private Integer status;

    /**
     * code is a String, so it must be compared as text, e.g. "0".equals(code), not as a number.
     */
    @ApiModelProperty("0 业务逻辑处理成功,4000 全局异常处理,4001 对应的平台无次服务,4002 sign 校验失败,4003 部分失败")
    private String code;

    @ApiModelProperty("错误提示")
    private String msg;

    /**
     * Declared as Object, so callers must cast or convert it to the shape they expect.
     */
    @ApiModelProperty("消息体")
    private Object data;

    /**
     * Holds untyped entries and can be null when a reply has no errors, so check before iterating.
     */
    @ApiModelProperty("错误的集合 （主要针对批量操作的）")
    private List<Object> errorList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }
}
