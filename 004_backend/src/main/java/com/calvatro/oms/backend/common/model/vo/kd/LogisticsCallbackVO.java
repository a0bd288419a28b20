/*
 * Logistics callback payload carrying the waybill code and a list of trace points. It also carries
 * an optional replacement waybill number, the status code, and the carrier's name and code. All
 * fields are mutable and none is checked here.
 */
package com.calvatro.oms.backend.common.model.vo.kd;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * LogisticsCallback 视图对象
 */
public class LogisticsCallbackVO implements Serializable {

    private String waybillCode;

    /** 物流轨迹 [{wayBillTime, wayBillDesc}] */
    private java.util.List<java.util.Map<String, String>> traces;

    /** 物流中转异常改派后的新运单号 */
    private String newWaybillCode;

    /** 物流状态（中台配送单状态码） */
    private Integer status;

    /** 物流公司名称 */
    private String logisticsCompanyName;

    /** 物流公司编码 */
    private String logisticsCompanyCode;

    /**
     * The original waybill; it is kept unchanged even when newWaybillCode names a replacement.
     */
    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    /**
     * Each map uses the keys wayBillTime and wayBillDesc with String values. Times therefore
     * arrive as text, and a reader must parse them and handle a missing key.
     */
    public java.util.List<java.util.Map<String, String>> getTraces() {
        return traces;
    }

    public void setTraces(java.util.List<java.util.Map<String, String>> traces) {
        this.traces = traces;
    }

    public String getNewWaybillCode() {
        return newWaybillCode;
    }

    public void setNewWaybillCode(String newWaybillCode) {
        this.newWaybillCode = newWaybillCode;
    }

    /**
     * Integer, so a missing status is null; unbox it only after a null check.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    /**
     * Code and name travel separately, so match a carrier on the code, which is the identifier,
     * not on the display name.
     */
    public String getLogisticsCompanyCode() {
        return logisticsCompanyCode;
    }

    public void setLogisticsCompanyCode(String logisticsCompanyCode) {
        this.logisticsCompanyCode = logisticsCompanyCode;
    }
}
