// Stand-in for the maker's SOA SDK: answer of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.response;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道退货地址
 */
public class RefundAddressQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AddressDTO> addressList;

    public List<AddressDTO> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressDTO> addressList) {
        this.addressList = addressList;
    }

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
