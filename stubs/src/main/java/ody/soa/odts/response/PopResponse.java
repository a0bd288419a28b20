// Stand-in for the maker's SOA SDK: answer of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.response;

import java.io.Serializable;

/**
 * 渠道平台返回
 */
public class PopResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;
    private String code;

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
}
