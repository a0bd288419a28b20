// Stand-in for the maker's SOA SDK: answer of the product service (not served by any registry).
package ody.soa.product.response;

import java.io.Serializable;

/**
 * 商家商品
 */
public class MerchantProductListMerchantProductByPageResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer canTrace;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCanTrace() {
        return canTrace;
    }

    public void setCanTrace(Integer canTrace) {
        this.canTrace = canTrace;
    }
}
