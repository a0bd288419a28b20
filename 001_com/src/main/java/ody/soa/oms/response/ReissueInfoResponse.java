/*
 * Response of the reissue goods lookup, pairing a list of ReissueCommodityResponse lines with one
 * deliveryExpressNbr string for the whole response. Both fields are plain pass-through properties
 * and are null until set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#getReissueCommodityInfo} 的返回数据
 */
public class ReissueInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getter returns the same list object the setter received; it is not copied.
     */
    private List<ReissueCommodityResponse> commodityList;
    private String deliveryExpressNbr;

    public List<ReissueCommodityResponse> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<ReissueCommodityResponse> commodityList) {
        this.commodityList = commodityList;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }
}
