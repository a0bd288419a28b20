/*
 * Pairs a product id with a bought quantity. The getter getMpid yields the bean property name
 * mpid, all lowercase, unlike the mpId property on the item response.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#listProductBought} 的返回数据
 */
public class OrderQueryListProductBoughtResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer buyNum;
    private Long mpid;

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Long getMpid() {
        return mpid;
    }

    public void setMpid(Long mpid) {
        this.mpid = mpid;
    }
}
