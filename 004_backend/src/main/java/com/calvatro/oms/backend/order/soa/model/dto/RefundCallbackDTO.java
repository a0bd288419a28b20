/*
 * Callback payload pairing a return code with a list of refund detail entries, each holding only a
 * refund code. The list may be null or empty, since nothing here checks it.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * RefundCallback 数据传输对象
 */
public class RefundCallbackDTO implements Serializable {

    private String returnCode;

    private List<RefundDetailsDTO> refundDetailsDTOList;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<RefundDetailsDTO> getRefundDetailsDTOList() {
        return refundDetailsDTOList;
    }

    public void setRefundDetailsDTOList(List<RefundDetailsDTO> refundDetailsDTOList) {
        this.refundDetailsDTOList = refundDetailsDTOList;
    }

    /**
     * A static nested class, so it can be built and deserialized without an outer
     * RefundCallbackDTO instance.
     */
    public static class RefundDetailsDTO implements Serializable {

        private String refundmentCode;

        public String getRefundmentCode() {
            return refundmentCode;
        }

        public void setRefundmentCode(String refundmentCode) {
            this.refundmentCode = refundmentCode;
        }
    }
}
