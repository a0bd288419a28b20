/*
 * Filter and paging input for querying ordonnance checks: audit statuses, order flags, order
 * codes, an external order code, a customer-service check value and a time window given as
 * strings. Lists are kept by reference, and nothing is validated here.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrdonnanceCheckService#getOrdonnanceCheckVo} 的请求参数
 */
public class OrdonnanceCheckRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Lists allow several statuses or flags in one query; an empty list is kept as empty rather
     * than turned into null.
     */
    private List<Integer> auditStatusList;
    private Integer customerServiceCheck;
    /**
     * Time bounds are plain strings that this class neither parses nor compares, so a malformed or
     * reversed window passes through unchanged.
     */
    private String endTimeStr;
    private List<String> orderCodes;
    private List<Integer> orderFlagArr;
    private String outOrderCode;
    /**
     * Paging uses pageSize together with startItem rather than a page number; both are Integers
     * with no range check, so null or negative values pass through.
     */
    private Integer pageSize;
    private Integer startItem;
    private String startTimeStr;

    public List<Integer> getAuditStatusList() {
        return auditStatusList;
    }

    public void setAuditStatusList(List<Integer> auditStatusList) {
        this.auditStatusList = auditStatusList;
    }

    public Integer getCustomerServiceCheck() {
        return customerServiceCheck;
    }

    public void setCustomerServiceCheck(Integer customerServiceCheck) {
        this.customerServiceCheck = customerServiceCheck;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public List<Integer> getOrderFlagArr() {
        return orderFlagArr;
    }

    public void setOrderFlagArr(List<Integer> orderFlagArr) {
        this.orderFlagArr = orderFlagArr;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getStartItem() {
        return startItem;
    }

    public void setStartItem(Integer startItem) {
        this.startItem = startItem;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
