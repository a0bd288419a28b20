// Stand-in for the maker's SOA SDK: answer of the promotion service (not served by any registry).
package ody.soa.promotion.response;

import java.io.Serializable;

/**
 * 店铺是否参与内购促销
 */
public class StoreInternalPurchaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean apply;

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
