// Stand-in for Meituan's delivery (peisong) open-platform SDK: order invoice view (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 订单发票
 */
public class OrderInvoiceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private Integer orderStatus;
    private String orderStatusStr;
    private Integer invoiceMode;
    private String invoiceModeStr;
    private Integer invoiceType;
    private String invoiceTypeStr;
    private Integer invoiceTitleType;
    private String invoiceTitleContent;
    private String invoiceContent;
    private String createTimeStr;
    private List<InvoiceDetailVO> invoiceDetailVOList;
    private Map<String, Boolean> operations;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public Integer getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getInvoiceModeStr() {
        return invoiceModeStr;
    }

    public void setInvoiceModeStr(String invoiceModeStr) {
        this.invoiceModeStr = invoiceModeStr;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeStr() {
        return invoiceTypeStr;
    }

    public void setInvoiceTypeStr(String invoiceTypeStr) {
        this.invoiceTypeStr = invoiceTypeStr;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<InvoiceDetailVO> getInvoiceDetailVOList() {
        return invoiceDetailVOList;
    }

    public void setInvoiceDetailVOList(List<InvoiceDetailVO> invoiceDetailVOList) {
        this.invoiceDetailVOList = invoiceDetailVOList;
    }

    public Map<String, Boolean> getOperations() {
        return operations;
    }

    public void setOperations(Map<String, Boolean> operations) {
        this.operations = operations;
    }
}
