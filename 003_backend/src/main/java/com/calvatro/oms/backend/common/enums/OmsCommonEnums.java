/*
 * Invoice upload timing codes, 1 and 2; both constants share the same message describing both
 * options, so only code distinguishes them.
 */
package com.calvatro.oms.backend.common.enums;

public enum OmsCommonEnums {
    INVOICE_UPLOADTYPE_GZHC(1,"回传时机:1=药师审核处方笺盖章回传;2=发货后订单发票回传"),
    INVOICE_UPLOADTYPE_SHIPEDHC(2,"回传时机:1=药师审核处方笺盖章回传;2=发货后订单发票回传"),
    ;
    OmsCommonEnums(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant for the whole JVM.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
