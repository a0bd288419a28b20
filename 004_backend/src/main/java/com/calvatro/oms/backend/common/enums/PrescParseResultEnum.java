/*
 * Lists result codes for a prescription upload, each with a code, a short name and a description.
 * Zero means success, 1 to 5 name specific failures, and -1 covers every other error.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 上传处方返回结果
 *
 *  <ul>
 *   <li>0：成功</li>
 *   <li>失败原因</li>
 * </ul>
 */
public enum PrescParseResultEnum {
    PRESCPARSERESULT_SUCC(0,"成功","一切正常"),
    PRESCPARSERESULT_FILETYPEERROR(1,"文件格式错误","上传类型非JPG、PDF（Excel文件没此类错误）"),
    PRESCPARSERESULT_ORDERNOTFOUND(2,"订单不存在","上传的订单在中台订单表不存在"),
    PRESCPARSERESULT_PRESCISEXIST(3,"处方笺已存在","根据订单号判断重复上传处方笺"),
    PRESCPARSERESULT_UPLOADCFZXERROR(4,"上传处方中心失败","处方中心返回失败message"),
    PRESCPARSERESULT_ZTSAVEPRESCERROR(5,"中台处方保存失败","保存到中台订单中心处方笺表失败"),
    /**
     * The -1 entry is the fallback for failures outside codes 1 to 5, such as network errors.
     */
    PRESCPARSERESULT_SYSERROR(-1,"未知错误","除1-5外的其他错误，如网络异常等");

    private Integer code;

    private String name;

    private String desc;

    PrescParseResultEnum(Integer code,String name,String desc){
        this.code = code;
        this.name = name;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The setters change the shared constant, so a new code or text is seen by every user of that
     * value.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
