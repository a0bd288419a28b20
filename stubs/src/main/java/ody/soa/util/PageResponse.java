// Stand-in for the maker's SOA SDK: one page of a SOA list answer (not served by any registry).
package ody.soa.util;

import com.alibaba.fastjson.annotation.JSONField;
import com.calvatro.soa.OutputDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页返回. The rows are one list, read and written as listObj, list or data.
 */
public class PageResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> listObj = new ArrayList<>();

    private long total;

    private String message;

    public PageResponse() {
    }

    /**
     * @param rows  the rows in any bean class
     * @param clazz the row class of this page; each row is copied into it by property name
     */
    public PageResponse(List<?> rows, Class<T> clazz) {
        List<T> copied = DeepCopier.copy(rows, clazz);
        this.listObj = copied == null ? new ArrayList<>() : copied;
    }

    public PageResponse<T> withTotal(long total) {
        this.total = total;
        return this;
    }

    /**
     * @return this page as a successful SOA answer
     */
    public OutputDTO<PageResponse<T>> toOutputDTO() {
        OutputDTO<PageResponse<T>> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<T> getList() {
        return listObj;
    }

    public void setList(List<T> list) {
        this.listObj = list;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<T> getData() {
        return listObj;
    }

    public void setData(List<T> data) {
        this.listObj = data;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
