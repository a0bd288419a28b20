// Stand-in for the maker's SOA SDK: answer of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.response;

import java.io.Serializable;

/**
 * 渠道退货地址
 */
public class RefundAddressQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public static class AddressDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String refundAddressId;

        public String getRefundAddressId() {
            return refundAddressId;
        }

        public void setRefundAddressId(String refundAddressId) {
            this.refundAddressId = refundAddressId;
        }
    }
}
