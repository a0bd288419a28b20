// Stand-in for Meituan's delivery (peisong) open-platform SDK: invoice detail view (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.vo;

import java.io.Serializable;

/**
 * 发票明细(pdf)
 */
public class InvoiceDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pdfUrl;
    private String pdfImagUrl;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfImagUrl() {
        return pdfImagUrl;
    }

    public void setPdfImagUrl(String pdfImagUrl) {
        this.pdfImagUrl = pdfImagUrl;
    }
}
