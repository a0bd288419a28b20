/*
 * Serializable query input pairing a user ID with a list of product entries, each entry wrapping
 * one product ID. Values are stored and returned as given.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#listProductBought} 的请求参数
 */
public class OrderQueryListProductBoughtRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ProductInfo> productInfoList;
    private Long userId;

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * A static nested class, so its instances hold no reference to the outer request and serialize
     * on their own.
     */
    public static class ProductInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Null until set, and duplicates across entries are not removed.
         */
        private Long mpid;

        public Long getMpid() {
            return mpid;
        }

        public void setMpid(Long mpid) {
            this.mpid = mpid;
        }
    }
}
