// Stand-in for the maker's project framework: a web result carrying a list (not served by any registry).
package com.calvatro.project.model.vo;

import com.calvatro.project.message.CodeEnum;

import java.util.List;

/**
 * 列表返回结果
 */
public class ListResult<T> extends Result {

    private static final long serialVersionUID = 1L;

    private List<T> data;

    public ListResult() {
        super();
    }

    public ListResult(List<T> data) {
        super(CodeEnum.OK.getCode(), null);
        this.data = data;
    }

    public static <T> ListResult<T> ok(List<T> data) {
        return new ListResult<>(data);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
