/*
 * Pairs a numeric result code with a message. The code is a boxed Integer, so an unset value is
 * null rather than 0.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateDictCodeService#updateDictCode} 的返回数据
 */
public class DictCodeUpdateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
