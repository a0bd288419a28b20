// Stand-in for the channel order centre (ODTS) client library: channel platform answer (not served by any registry).
package com.jzt.jk.center.odts.model.dto.client;

import java.io.Serializable;

/**
 * 渠道平台返回: code "0" 成功, data 为平台数据
 */
public class PopRes implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
