// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;

/**
 * 商家配送规则
 */
public class MerchantDeliveryRuleResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public static class MerchantDeliveryChannelResponse implements Serializable {

        private static final long serialVersionUID = 1L;

        private String code;
        private String citycode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
    }
}
