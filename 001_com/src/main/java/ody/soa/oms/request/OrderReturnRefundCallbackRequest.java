/*
 * Extends OmsRequest to report refund results for a return: the returnCode plus a list of refund
 * detail entries, each holding a single refundment code.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#refundCallback} 的请求参数
 */
public class OrderReturnRefundCallbackRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference and not checked, so null, empty or repeated refundment codes pass
     * through unchanged.
     */
    private List<RefundDetailsDTO> refundDetailsDTOList;
    private String returnCode;

    public List<RefundDetailsDTO> getRefundDetailsDTOList() {
        return refundDetailsDTOList;
    }

    public void setRefundDetailsDTOList(List<RefundDetailsDTO> refundDetailsDTOList) {
        this.refundDetailsDTOList = refundDetailsDTOList;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Implements Serializable itself because the outer request's list holds these objects, and
     * Java serialization needs every element to be serializable.
     */
    public static class RefundDetailsDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String refundmentCode;

        public String getRefundmentCode() {
            return refundmentCode;
        }

        public void setRefundmentCode(String refundmentCode) {
            this.refundmentCode = refundmentCode;
        }
    }
}
