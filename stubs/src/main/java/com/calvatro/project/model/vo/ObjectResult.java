// Stand-in for the maker's project framework: a web result carrying one object (not served by any registry).
package com.calvatro.project.model.vo;

import com.calvatro.project.message.CodeEnum;

/**
 * 单个对象的返回结果
 */
public class ObjectResult<T> extends Result {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("rawtypes")
    public static final ObjectResult OK = new ObjectResult<>(CodeEnum.OK.getCode(), null, null);

    private T data;

    public ObjectResult() {
        super();
    }

    public ObjectResult(String code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    public static <T> ObjectResult<T> ok(T data) {
        return new ObjectResult<>(CodeEnum.OK.getCode(), null, data);
    }

    public static <T> ObjectResult<T> error(String message) {
        return new ObjectResult<>(CodeEnum.ERROR.getCode(), message, null);
    }

    public static <T> ObjectResult<T> error(T data) {
        return new ObjectResult<>(CodeEnum.ERROR.getCode(), null, data);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
